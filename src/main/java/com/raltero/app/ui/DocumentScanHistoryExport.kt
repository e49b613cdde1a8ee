/*
 * Exports a saved scan record to a Word file and then opens it. The busy flag is raised before the
 * export and lowered on the main dispatcher after it returns. The file is stored and passed to
 * thenOpen only when the exporter returns one, so a null result just ends the busy state.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.util.DocumentScanExporter
import com.raltero.app.util.ExportPayload
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exportWordFromHistory(
    context: Context,
    record: DocumentScanRecord,
    isExportingWord: MutableState<Boolean>,
    thenOpen: (File) -> Unit,
    exportedWordFile: MutableState<File?>,
) {
    isExportingWord.value = true
    val result = record.jsonResult
    val plainText = record.plainText
    // The suffix is the record's creation time in local time, so a record created at 14:05:09 gets
    // a title ending in _140509.
    val title = "扫描文档_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date(record.createdAt))}"
    // A blank image path means the record has no image to embed
    val imagePath = record.imagePath.ifBlank { null }

    val file = DocumentScanExporter.exportToWord(
        context,
        // ExportPayload is Java, so its arguments are positional: json, text, notes, title, image.
        ExportPayload(result, plainText, "", title, imagePath)
    )

    withContext(Dispatchers.Main) {
        isExportingWord.value = false
        if (file != null) {
            exportedWordFile.value = file
            thenOpen(file)
        }
    }
}
