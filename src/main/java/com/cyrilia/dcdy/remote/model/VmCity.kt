package com.cyrilia.dcdy.remote.model

import com.cyrilia.dcdy.model.BaseVm

/**
 * 所在城市：名称、是否允许、附加信息。
 */
class VmCity(val name: String, val allowed: Boolean, val info: String?) : BaseVm()
