/*
 * Gives a callback that asks the system for screen-capture consent through the activity-result
 * launcher, but only when capture is not already running.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State

internal class ScreenCaptureStartAction(
    val context: Context,
    val projectionLauncher: ManagedActivityResultLauncher<Intent, *>,
    val isScreenCapturing: State<Boolean>
)

internal val ScreenCaptureStartAction.StartAction: () -> Unit
    get() = {
        if (!isScreenCapturing.value) {
            val manager =
                context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            projectionLauncher.launch(manager.createScreenCaptureIntent())
        }
    }
