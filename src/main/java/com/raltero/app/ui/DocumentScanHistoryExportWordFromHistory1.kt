package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.data.DocumentScanRecord
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The IO block that the history's Word buttons (DocumentScanHistoryLambda6_1_6_1/6_1_6_3) launch:
 * exportWordFromHistory with the open callback, or none.
 */
internal class DocumentScanHistoryExportWordFromHistory1(
    private val context: Context,
    private val record: DocumentScanRecord,
    private val isExportingWord: MutableState<Boolean>,
    private val thenOpen: ((File) -> Unit)?,
    private val exportedWordFile: MutableState<File?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        exportWordFromHistory(context, record, isExportingWord, thenOpen ?: {}, exportedWordFile)
    }
}
