/*
 * Confirms a URL import. The click snapshots and clears the dialog's fields, closes the dialog,
 * and then runs the import in the given scope. Status text is written into the shared progress
 * state as the import proceeds.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.engine.KnowledgeBaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImportConfirmButton(private val importUrl: MutableState<String>, private val uploading: State<Boolean>, private val scope: CoroutineScope, private val importTitle: MutableState<String>, private val showImportUrlDialog: MutableState<Boolean>, private val uploadProgress: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // The trimmed values are copied before the fields are cleared, because the coroutine runs
        // later and would otherwise read the emptied state. The button is enabled only when the
        // URL is non-blank and no upload is running.
        TextButton(onClick = {
            val urlCopy = importUrl.value.trim()
            val titleCopy = importTitle.value.trim()
            showImportUrlDialog.value = false
            importUrl.value = ""
            importTitle.value = ""
            scope.launch {
                uploadProgress.value = "正在导入链接..."
                val success = KnowledgeBaseManager.importFromUrl(urlCopy, titleCopy)
                // On failure, the manager's error message is shown if it is set; otherwise a fixed
                // fallback is shown.
                uploadProgress.value = if (success) "链接导入成功" else KnowledgeBaseManager.error.value ?: "链接导入失败"
                // Clear the success message after a short pause
                if (uploadProgress.value.contains("成功")) {
                    // Text without the success marker skips this pause, so failure messages stay
                    // visible until the next import overwrites them.
                    delay(3000)
                    uploadProgress.value = ""
                }
            }
        }, enabled = !importUrl.value.isBlank() && !uploading.value, content = { Text("导入") })
    }
}
