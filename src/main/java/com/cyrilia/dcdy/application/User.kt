/*
 * Holds a snapshot of the stored user id and access key; current() rereads Pref on each call, and
 * an existing User does not see later changes.
 */
package com.cyrilia.dcdy.application

import com.android.base.helper.Pref

/**
 * 当前用户，取自已存的 userId 与 accessKey；未登录时均为空。
 */
class User(private val uid: String, private val accessKey: String) {

    fun getUid(): String = uid

    fun getAccessKey(): String = accessKey

    companion object {
        @JvmStatic
        fun current(): User = User(Pref.getString("userId"), Pref.getString("accessKey"))
    }
}
