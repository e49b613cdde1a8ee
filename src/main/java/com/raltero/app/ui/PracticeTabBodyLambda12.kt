/*
 * Starts microphone recording if the record-audio permission is already granted. Otherwise it asks
 * for that permission through the launcher, and this call does not start recording.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

internal class PracticeTabBodyLambda12(
    private val context: Context,
    private val viewModel: PracticeViewModel,
    private val recordPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : Lambda<Unit>(0),  Function0<Unit> {
    override fun invoke() {
        // Zero is PackageManager.PERMISSION_GRANTED. The return stops a granted call from also
        // launching the permission request.
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
            viewModel.startMicRecording()
            return
        }
        // The launcher's Boolean result goes to the callback it was registered with, not back to
        // this method.
        recordPermissionLauncher.launch("android.permission.RECORD_AUDIO")
    }
}
