package com.cyrilia.dcdy.support_buss.ad.provider

/**
 * 第三方广告提供者（adType 3）。
 */
class ThirdAdProvider : AdProvider
