package com.cyrilia.dcdy.support_buss.ad.provider

/**
 * 广告提供者。
 */
interface AdProvider
