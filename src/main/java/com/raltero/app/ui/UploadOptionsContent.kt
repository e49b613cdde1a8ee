/*
 * Draws the body of the upload dialog as a column: a prompt, then three full-width buttons spaced
 * by gaps. Each button's click action holds the shared MutableState flags, so pressing it hides
 * the upload dialog and either launches the file picker or shows the link-import or video-import
 * dialog. Button labels come from fixed lambdas in CourseCenterButtonLabels.
 */
package com.raltero.app.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 上传对话框内容：本地文件、链接导入、视频导入三个按钮
internal class UploadOptionsContent(
    private val fileLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showUploadDialog: MutableState<Boolean>,
    private val showLinkImportDialog: MutableState<Boolean>,
    private val showVideoImportDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column {
            Text("选择上传方式：", style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(16.dp))
            // PickFileAction is constructed afresh on each recomposition, whereas the two actions
            // below are remembered.
            Button(
                onClick = PickFileAction(fileLauncher, showUploadDialog),
                modifier = Modifier.fillMaxWidth(),
                content = CourseCenterButtonLabels.pickFile
            )
            Spacer(Modifier.height(8.dp))
            // remember without keys keeps the action built on first composition, so later
            // recompositions reuse that instance and the state objects it captured then.
            Button(
                onClick = remember { OpenLinkImportAction(showUploadDialog, showLinkImportDialog) },
                modifier = Modifier.fillMaxWidth(),
                content = CourseCenterButtonLabels.linkImport
            )
            Spacer(Modifier.height(8.dp))
            Button(
                onClick = remember { OpenVideoImportAction(showUploadDialog, showVideoImportDialog) },
                modifier = Modifier.fillMaxWidth(),
                content = CourseCenterButtonLabels.videoImport
            )
        }
    }
}

/** 上传方式三个按钮的文字，和上传对话框关闭按钮（UploadDialogComposable）的文字。 */
internal object CourseCenterButtonLabels {
    /**
     * Holding labels as object fields gives each Button the same content lambda instance on every
     * recomposition.
     */
    val pickFile: @Composable RowScope.() -> Unit = { Text("本地文件") }
    val linkImport: @Composable RowScope.() -> Unit = { Text("链接导入") }
    val videoImport: @Composable RowScope.() -> Unit = { Text("视频导入") }
    val cancel: @Composable RowScope.() -> Unit = { Text("取消") }
}
