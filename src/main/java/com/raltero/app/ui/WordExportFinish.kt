/*
 * Completes a Word export on the main thread: it always clears the busy flag, then either caches
 * the file, names it in a toast and runs the optional follow-up, or reports failure.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.io.File

internal fun finishWordExport(file: File?, context: Context, openExportedWord: ((File) -> Unit)?, isExportingWord: MutableState<Boolean>, exportedWordFile: MutableState<File?>) {
    isExportingWord.value = false
    if (file != null) {
        exportedWordFile.value = file
        Toast.makeText(context, "已导出 Word：${file.name}", Toast.LENGTH_SHORT).show()
        openExportedWord?.invoke(file)
    } else {
        Toast.makeText(context, "Word 导出失败", Toast.LENGTH_SHORT).show()
    }
}
