/*
 * Click handler for the record button: with RECORD_AUDIO already granted it calls doStartRecording
 * at once, otherwise it only launches the permission request, so recording never starts on that
 * click.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * 处理录音权限请求的 onClick。
 */
internal class PhotoHelpRecordPermissionAction(
    private val context: Context,
    private val recordPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val doStartRecording: () -> Unit
) : () -> Unit {

    override operator fun invoke() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO)
            == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            doStartRecording()
        } else {
            recordPermissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
        }
    }
}
