/*
 * Click handler that opens the system all-files-access settings screen, first for this app's
 * package through a package: URI.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class ManageFilesSettingsLambda(
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        try {
            context.startActivity(Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION",
                Uri.parse("package:" + context.packageName)))
        } catch (e: Exception) {
            // The fallback opens the general screen without a URI; if this launch also throws, the
            // exception propagates to the caller.
            context.startActivity(Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"))
        }
    }
}
