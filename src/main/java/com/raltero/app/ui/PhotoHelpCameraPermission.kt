/*
 * Handles the result of a camera permission request. When it is granted, the camera starts through
 * launchCamera. Otherwise a warning is logged and a dialog is shown whose positive button opens
 * this app's system settings page.
 */
package com.raltero.app.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import java.io.File

internal fun PhotoHelpCameraPermission(granted: Boolean, context: Context, cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>, tempPhotoFile: MutableState<File?>, imageUri: MutableState<Uri?>) {
    if (granted) {
        // 权限已授予，启动相机
        launchCamera(context, cameraLauncher, tempPhotoFile, imageUri)
    } else {
        // 权限被拒绝
        Log.w("PhotoHelp", "Camera permission denied")
        // The cancel button passes a null listener, so it only dismisses the dialog.
        AlertDialog.Builder(context)
            .setTitle("需要相机权限")
            .setMessage("拍照求助需要使用相机。请在应用设置中开启相机权限后重试。")
            .setPositiveButton("去设置") { _, _ -> openSettings(context) }
            .setNegativeButton("取消", null)
            .show()
    }
}

private fun openSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The package URI points the details screen at this app's own package rather than a
        // generic settings list.
        data = Uri.fromParts("package", context.packageName, null)
    }
    context.startActivity(intent)
}
