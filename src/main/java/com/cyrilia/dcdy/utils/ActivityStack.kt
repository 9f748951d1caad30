/*
 * Keeps one process-wide list of activities in the companion object, which every ActivityStack
 * instance shares. The singleton from getInstance adds and removes entries. The finishAll methods
 * finish each listed activity in insertion order and then empty the list. The list is a plain
 * ArrayList with no locking.
 */
package com.cyrilia.dcdy.utils

import android.app.Activity

/**
 * Activity 栈管理单例。
 */
class ActivityStack {

    companion object {
        private val INSTANCE: ActivityStack = ActivityStack()
        private val activities: MutableList<Activity> = ArrayList()

        /**
         * Returns the live list behind a read-only type, so callers see later additions and
         * removals.
         */
        fun getActivities(): List<Activity> = activities

        fun getInstance(): ActivityStack = INSTANCE

        fun finishAll() {
            val size = getActivities().size
            // The range runs from 0 to size minus one using the size taken before the loop; an
            // empty list runs no iterations.
            for (i in 0..size - 1) {
                getActivities()[i].finish()
            }
            // Clears the list after finishing, so it no longer refers to the finished activities.
            activities.clear()
        }

        /** finish 栈中全部 Activity 并清空栈，flag 未使用。 */
        @JvmStatic
        fun finishAllWithFlag(flag: Boolean) {
            val size = getActivities().size
            for (i in 0..size - 1) {
                getActivities()[i].finish()
            }
            activities.clear()
        }
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        // Removes only the first equal entry, so an activity added twice stays in the list once.
        if (activities.contains(activity)) {
            activities.remove(activity)
        }
    }
}
