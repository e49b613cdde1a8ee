/*
 * Click handler that exports the recognition result to a Word file and hands exportWord an
 * OpenWordFileAction as its callback. The marker state is cast to RecognitionSuccess, and its
 * fields fill an ExportPayload. The export then runs on the IO dispatcher with the exporting flag
 * and the file holder.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.util.ExportPayload
import com.raltero.app.viewmodel.RecognitionSuccess
import com.raltero.app.viewmodel.ViewModelMarker
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class ExportWordAndOpenAction(
    private val state: ViewModelMarker,
    private val context: Context,
    private val scope: CoroutineScope,
    private val isExportingWord: MutableState<Boolean>,
    private val exportedWordFile: MutableState<File?>
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the marker is a RecognitionSuccess.
        val s = state as RecognitionSuccess
        val payload = ExportPayload(
            s.jsonResult,
            s.plainText,
            s.notes,
            "扫描文档",
            s.imagePath
        )
        val openCallback = OpenWordFileAction(context)
        scope.launch(Dispatchers.IO) {
            exportWord(context, payload, isExportingWord, openCallback, exportedWordFile)
        }
    }
}
