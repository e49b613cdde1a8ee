/*
 * Completion callback for a video import. It always clears isImporting. On success it shows a
 * toast, closes the video dialog and calls refreshData. On failure it shows the message and keeps
 * the dialog open.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class VideoImportResult(
    private val context: Context,
    private val isImporting: MutableState<Boolean>,
    private val showVideoImportDialog: MutableState<Boolean>,
    private val uiScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>
) : Function2<Boolean, String, Unit> {
    override fun invoke(success: Boolean, message: String) {
        // Cleared first, so the dismiss handler works again after both success and failure.
        isImporting.value = false
        if (success) {
            Toast.makeText(context, "导入成功", Toast.LENGTH_SHORT).show()
            showVideoImportDialog.value = false
            refreshData(uiScope, isLoading, courses, categories, errorMessage)
        } else {
            Toast.makeText(context, "导入失败：$message", Toast.LENGTH_SHORT).show()
        }
    }
}
