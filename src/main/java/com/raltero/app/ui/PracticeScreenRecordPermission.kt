/*
 * Starts recording as a no-argument callback when the RECORD_AUDIO lookup returns
 * PackageManager.PERMISSION_GRANTED, and otherwise passes that permission name to
 * recordPermissionLauncher.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.j_2
import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenRecordPermission(
    private val context: Context,
    private val viewModel: PracticeViewModel,
    private val recordPermissionLauncher: j_2<String, Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (k1.g_2.a(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            viewModel.startRecording()
        } else {
            // This branch never calls startRecording itself.
            recordPermissionLauncher.a("android.permission.RECORD_AUDIO")
        }
    }
}
