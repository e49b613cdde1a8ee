/*
 * Asks the user for screen-capture consent only when the state flag is true, by launching the
 * intent that MediaProjectionManager creates for this purpose. The user's answer comes back to the
 * launcher's callback as an ActivityResult, and a false flag makes the call do nothing.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State

fun requestProjection(
    context: Context,
    projectionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    needsProjectionPermission: State<Boolean>,
) {
    if (needsProjectionPermission.value) {
        val projectionManager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        projectionLauncher.launch(projectionManager.createScreenCaptureIntent())
    }
}
