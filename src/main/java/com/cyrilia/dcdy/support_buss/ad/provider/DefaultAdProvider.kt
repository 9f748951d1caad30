package com.cyrilia.dcdy.support_buss.ad.provider

/**
 * 默认广告提供者。
 */
class DefaultAdProvider : AdProvider
