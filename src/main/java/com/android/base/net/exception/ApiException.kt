package com.android.base.net.exception

/**
 * 接口请求异常。
 */
class ApiException(val code: Int, message: String?, cause: Throwable? = null) : Exception(message, cause)
