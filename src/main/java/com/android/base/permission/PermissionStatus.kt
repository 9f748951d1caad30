/*
 * A permission that is absent from the map, or mapped to false, reads as not granted.
 */
package com.android.base.permission

/**
 * 权限授予状态：权限名到是否授予。
 */
class PermissionStatus(private val granted: Map<String, Boolean>) {

    fun isGranted(permission: String): Boolean = granted[permission] == true
}
