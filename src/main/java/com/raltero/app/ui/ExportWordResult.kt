/*
 * Reports a finished Word export. It always clears the exporting flag. On success it records the
 * file, toasts its name and calls the optional opener; on null it toasts a failure message.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.io.File

internal fun showExportResult(
    wordFile: File?,
    context: Context,
    thenOpen: ((File) -> Unit)?,
    isExportingWord: MutableState<Boolean>,
    exportedWordFile: MutableState<File?>,
) {
    isExportingWord.value = false
    if (wordFile != null) {
        exportedWordFile.value = wordFile
        Toast.makeText(context, "已导出 Word：${wordFile.name}", Toast.LENGTH_SHORT).show()
        thenOpen?.invoke(wordFile)
    } else {
        Toast.makeText(context, "Word 导出失败", Toast.LENGTH_SHORT).show()
    }
}
