/*
 * Builds a Word file from the export payload in the caller's coroutine context. It then switches
 * to the main thread and hands the file, or null, to showExportResult.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentScanExporter
import com.raltero.app.util.ExportPayload
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exportWord(
    context: Context,
    payload: ExportPayload,
    isExportingWord: MutableState<Boolean>,
    thenOpen: ((File) -> Unit)?,
    exportedWordFile: MutableState<File?>,
) {
    isExportingWord.value = true
    // The result may be null; showExportResult treats null as a failed export.
    val wordFile = DocumentScanExporter.exportToWord(context, payload)
    withContext(Dispatchers.Main) {
        showExportResult(wordFile, context, thenOpen, isExportingWord, exportedWordFile)
    }
}
