/*
 * Asks MemberManager to upgrade the app to ordinary member status, logging success or any
 * exception instead of rethrowing it.
 */
package com.raltero.app

import android.util.Log

/**
 * 一键升级为普通会员（测试用）
 */
internal suspend fun upgradeMemberFromBroadcast(activity: MainActivity) {
    try {
        // The cast throws ClassCastException if the application is another type, and the catch
        // below logs it.
        val app = activity.application as RalteRoApp

        com.raltero.app.engine.MemberManager.upgradeToMember(app)

        Log.i(activity.logTag, "Member upgrade completed via broadcast")
    } catch (e: Exception) {
        Log.e(activity.logTag, "Member upgrade failed: ${e.message}", e)
    }
}
