/*
 * Draws the confirm button of the link-import dialog and passes each click, with the shared state
 * holders, to ImportLinkOnClick.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ImportLinkButton(
    private val uiScope: CoroutineScope,
    private val context: Context,
    private val linkUrl: MutableState<String>,
    private val isImporting: MutableState<Boolean>,
    private val showLinkImportDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        // 导入按钮
        Button(
            onClick = ImportLinkOnClick(uiScope, context, linkUrl, isImporting, showLinkImportDialog, isLoading, courses, categories, errorMessage),
            enabled = linkUrl.value.isNotBlank() && !isImporting.value
        ) {
            Text("导入")
        }
    }
}
