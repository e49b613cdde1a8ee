/*
 * Opens the app-private SharedPreferences file usage_pending_queue through the application
 * instance.
 */
package com.raltero.app.billing

import android.content.Context
import android.content.SharedPreferences
import com.raltero.app.RalteRoApp

private fun UsageMeterPrefs(): SharedPreferences {
    val ctx = RalteRoApp.instance
    return ctx.getSharedPreferences("usage_pending_queue", Context.MODE_PRIVATE)
}
