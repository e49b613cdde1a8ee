/*
 * Used as the widget's click action: starts this package's launch intent, with
 * FLAG_ACTIVITY_NEW_TASK added because the context need not be an Activity.
 */
package com.raltero.app.widget

import android.content.Context
import android.content.Intent

internal class ProvideGlanceOpenAppAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
