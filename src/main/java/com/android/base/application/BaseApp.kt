/*
 * Stores the Application in a static field during onCreate so helpers can reach it; instance()
 * throws UninitializedPropertyAccessException before that.
 */
package com.android.base.application

import android.app.Application

/**
 * 基础 Application，持有全局实例。
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: BaseApp

        @JvmStatic
        fun instance(): BaseApp = app
    }
}
