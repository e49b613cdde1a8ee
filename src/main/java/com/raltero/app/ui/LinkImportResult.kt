/*
 * Handles the outcome of a link import. It always clears isImporting. On success it shows a toast,
 * closes the dialog and reloads courses and categories. On failure it shows a toast with the
 * message and leaves the dialog flag unchanged.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2

internal class LinkImportResult(
    private val context: Context,
    private val isImporting: MutableState<Boolean>,
    private val showLinkImportDialog: MutableState<Boolean>,
    private val uiScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>
) : Function2<Boolean, String, Unit> {
    override operator fun invoke(success: Boolean, message: String) {
        // This is cleared before either branch, so after a failure LinkImportDialogDismiss will
        // accept a dismiss again.
        isImporting.value = false
        if (success) {
            Toast.makeText(context, "导入成功", Toast.LENGTH_SHORT).show()
            showLinkImportDialog.value = false
            refreshData(uiScope, isLoading, courses, categories, errorMessage)
        } else {
            Toast.makeText(context, "导入失败：$message", Toast.LENGTH_SHORT).show()
        }
    }
}
