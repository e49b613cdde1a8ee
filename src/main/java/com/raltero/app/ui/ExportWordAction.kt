/*
 * Click handler that exports the captured recognition result to a Word file. It copies the Success
 * state's fields into an ExportPayload and runs exportWord on the IO dispatcher with the exporting
 * flag and the file holder. Where the open-after-export variant passes a callback, it passes null.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.util.ExportPayload
import com.raltero.app.viewmodel.DocumentScanUiState
import com.raltero.app.viewmodel.DocumentScanUiState.Success as RecognitionSuccess
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ExportWordAction(
    private val state: DocumentScanUiState,
    private val scope: CoroutineScope,
    private val context: Context,
    private val isExportingWord: MutableState<Boolean>,
    private val exportedWordFile: MutableState<File?>
) : () -> Unit {
    override fun invoke() {
        // Precondition: the captured state must be Success, otherwise this cast throws
        // ClassCastException.
        val s = state as RecognitionSuccess
        val payload = ExportPayload(
            s.rawJson,
            s.plainText,
            s.notes,
            "扫描文档",
            s.imagePath
        )
        scope.launch(Dispatchers.IO) {
            exportWord(context, payload, isExportingWord, null, exportedWordFile)
        }
    }
}
