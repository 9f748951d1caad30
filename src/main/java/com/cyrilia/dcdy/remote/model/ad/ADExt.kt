package com.cyrilia.dcdy.remote.model.ad

import com.cyrilia.dcdy.model.BaseVm

/**
 * Read-only ad extension fields keep their null, 0 or false defaults unless a reflective parser
 * writes them.
 */
class ADExt : BaseVm() {
    /*showAdSource	整型	\"需要返回广告来源的第三方SDK,如腾讯,穿山甲等    0-新客服广告库 1-优量汇 2-穿山甲 3-快手	*/
    /*appPkgName	字符型	包名	*/
    /*adTag	字符型	切量标签	*/
    private val posId: String? = null /*内部广告位ID	*/
    private val bakPosId: String? = null /*备用内部广告位置ID	*/
    private val url: String? = null
    private val title: String? = null
    private val content: String? = null /*描述	*/
    private val clkUrl: String? = null /*点击跳转链接	*/
    private val imgUrl: List<String>? = null /*图片链接	*/
    private val impTrackUrl: List<String>? = null /*第三方曝光监控链接	*/
    private val clkTrackUrl: List<String>? =
        null /*第三方点击监控链接	*/
    private var deeplinkUrl: String? = null /*deeplink唤起地址	*/
    private val deeplinkPkgName: String? = null /*deeplink唤起地址对应的包名	*/
    private val downloadUrl: String? = null /*下载地址	*/
    private val appId: String? = null /*app包名	*/
    private val style = 0 /*批量返回的广告样式    0-大图 1-小图	*/
    private val logoUrl: String? = null /*logo图片链接	*/
    private val videoSize: String? =
        null /*视频大小*/
    private val buttonDesc: String? =
        null /*行为按钮文案*/
    private val openType = false // 打开方式，false-内置 true-外置
    private val styleType = 0 // 样式方式 0-普通样式 1-大图样式
    private val shareImgUrl: String? = null // 分享卡片图片链接
    private val templateImgSize: Int = 0 // 模板广告素材的尺寸
    private val iconRight = 0 // 箭头是居左还是居右的 0-居右 1-居左
    private val showCtaButton =
        false // 是否显示button
    private val preType = 0 // 业务方类型 0-未知 1-快手 2-头条

    private val adTag: String? = null
    private val shareType // 分享的类型 0-不开启分享 1-H5分享
            : Int = 0
    private val shareTimes // 分享最大次数
            : Int = 0
    private val shareReadGold // 分享奖励阅读金币
            : Int = 0
    private val jumpTimes // 可点击打开广告次数
            : Int = 0
    private val readTime // 最大阅读次数
            : Int = 0
    private val defaultAdTwiceJump // 是否开启默认广告二跳，1-开启 0-关闭
            : Int = 0
    /**
     * If the value is absent it stays 0, which reads as no download.
     */
    private val gdtDownload // 是否下载广告，0/空-否 1-是
            : Int = 0
    private val playNum = 0 // 视频播放总时长 单位秒
    private val detail // 视频详情页
            : String? = null
    private val showAdSource // 展现广告来源信息,用于兼容第三方
            : Int = 0
    private val adSource // 广告来源与广告位置信息
            : String? = null
    private val adIcon // 广告来源图标地址
            : String? = null
    /**
     * This is an Int flag (1 or 0), unlike the Boolean flags nearby.
     */
    private val onlyDeeplink // 是否开启穿山甲只开启深链功能，只尝试唤醒目标app 1是0否
            : Int = 0
    private val extendType // 广告类型
            : Int = 0
    private val newOpenType // 唤醒app是否先弹窗状态 0-默认，深链唤醒失败后弹窗 1-先弹窗，弹窗确定后才开始请求广告触发深链
            : Int = 0
    private val detailPageShare
            : Boolean = false
    private val finishDownloadMonitorUrls // 完成下载的监播
            : List<String>? = null
    private val startDownloadMonitorUrls // 开始下载的检测
            : List<String>? = null
    private val startInstallMonitorUrls // 开始安装的检测
            : List<String>? = null
    private val endInstallMonitorUrls // 安装完成的检测
            : List<String>? = null
    private val appActiveMonitorUrls // APP 被激活
            : List<String>? = null
    /**
     * Held as a string even though its documented values are 0 and 1, so compare it as text.
     */
    private val deeplinkOpenType // 0默认执行吊起并下载 1优先下载后吊起
            : String? = null
    private val twiceJump // 下载完成、安装或再次进入app时是否二跳
            : Boolean = false
    private val twiceJumpTime // 二跳时间，单位毫秒
            : Int = 0
    private val timeReward // icon停留计时奖励
            : Boolean = false
    /**
     * Seconds here, while twiceJumpTime is in milliseconds, so convert before comparing the two.
     */
    private val activationTime // icon停留时间，单位秒
            : Int = 0
    private val rewardType // 奖励类型
            : Int = 0
    private val rewardGold // 激活对应奖励
            : Int = 0
    private val goldCondition // 高奖励条件
            : Int = 0
    private val appPkgName: String? = null // 包名
    private val viewId: String? = null
    /**
     * Transient like hasClick, so clickId is left out of the stored JSON and resets after parsing.
     */
    @Transient
    private val clickId: String? = null

    @Transient // adTemplate序列化为json字符串解析存储时，跳过阅读标记字段
    private var hasClick = false
}
