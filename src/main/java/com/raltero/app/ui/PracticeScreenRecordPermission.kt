/*
 * Starts recording as a no-argument callback when the RECORD_AUDIO lookup returns
 * PackageManager.PERMISSION_GRANTED, and otherwise passes that permission name to
 * recordPermissionLauncher.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenRecordPermission(
    private val context: Context,
    private val viewModel: PracticeViewModel,
    private val recordPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            viewModel.startMicRecording()
        } else {
            // This branch never calls startRecording itself.
            recordPermissionLauncher.launch("android.permission.RECORD_AUDIO")
        }
    }
}
