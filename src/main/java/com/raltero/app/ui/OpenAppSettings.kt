/*
 * Opens the system app-details settings screen for this app's own package.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

fun openAppSettings(context: Context) {
    // Any exception thrown by startActivity is dropped, so the caller never sees a failure.
    runCatching {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
