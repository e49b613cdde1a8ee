/*
 * Draws the import button, which runs an ImportVideoAction built from the same state holders on
 * each click. The button is disabled while the URL is blank or an import is running.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ImportVideoButton(
    private val uiScope: CoroutineScope,
    private val context: Context,
    private val videoUrl: MutableState<String>,
    private val isImporting: MutableState<Boolean>,
    private val videoTitle: MutableState<String>,
    private val showVideoImportDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<CtyunCourse>>,
    private val categories: MutableState<List<String>>,
    private val errorMessage: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        // A new action is created on each recomposition rather than remembered, so it always
        // captures the current state holders. Its enabled test repeats the action's own guard, so
        // the button is greyed out exactly when a click would do nothing.
        TextButton(
            onClick = ImportVideoAction(
                uiScope = uiScope,
                context = context,
                videoUrl = videoUrl,
                isImporting = isImporting,
                videoTitle = videoTitle,
                showVideoImportDialog = showVideoImportDialog,
                isLoading = isLoading,
                courses = courses,
                categories = categories,
                errorMessage = errorMessage
            ),
            enabled = videoUrl.value.isNotBlank() && !isImporting.value,
            content = CourseCenterSingletons.importButtonContent
        )
    }
}
