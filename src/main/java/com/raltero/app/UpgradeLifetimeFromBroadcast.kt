/*
 * Asks MemberManager to upgrade the app to lifetime status, logging success or any exception
 * instead of rethrowing it.
 */
package com.raltero.app

import android.util.Log

/**
 * 一键升级为终身特权用户（测试用）
 */
internal suspend fun upgradeLifetimeFromBroadcast(activity: MainActivity) {
    try {
        // The cast throws ClassCastException if the application is another type, and the catch
        // below logs it.
        val app = activity.application as RalteRoApp

        com.raltero.app.engine.MemberManager.upgradeToLifetime(app)

        Log.i(activity.logTag, "Lifetime upgrade completed via broadcast")
    } catch (e: Exception) {
        Log.e(activity.logTag, "Lifetime upgrade failed: ${e.message}", e)
    }
}
