package com.cyrilia.dcdy.model

import java.io.Serializable

/**
 * 数据模型基类。
 */
open class BaseVm : Serializable
