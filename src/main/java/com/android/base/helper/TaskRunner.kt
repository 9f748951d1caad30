/*
 * A single background thread runs posted tasks in submission order, each one after the previous
 * task has finished.
 */
package com.android.base.helper

import java.util.concurrent.Executors

/**
 * 后台单线程任务队列，任务按提交顺序执行。
 */
object TaskRunner {

    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun post(task: () -> Unit) {
        executor.execute(task)
    }
}
