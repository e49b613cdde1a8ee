/*
 * Serves as the local-file button's click action. It hides the upload dialog and launches a
 * chooser over an ACTION_GET_CONTENT intent, and the picked result is delivered to the launcher's
 * own callback.
 */
package com.raltero.app.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// 关闭上传对话框并打开系统文件选择器
internal class PickFileAction(
    private val fileLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showUploadDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showUploadDialog.value = false
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        fileLauncher.launch(Intent.createChooser(intent, "选择课件文件"))
    }
}
