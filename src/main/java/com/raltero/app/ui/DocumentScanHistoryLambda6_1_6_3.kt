/*
 * Export action that, like DocumentScanHistoryLambda6_1_6_1, launches the Word export of the
 * captured record on the IO dispatcher. Unlike that action, it hands the export a
 * ProgressCallback1 that opens the resulting file.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.data.DocumentScanRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DocumentScanHistoryLambda6_1_6_3(
    private val currentRec: DocumentScanRecord,
    private val context: Context,
    private val scope: CoroutineScope,
    private val isExportingWordState: MutableState<Boolean>,
    private val exportedWordFileState: MutableState<java.io.File?>,
) : Function0<Unit> {
    override fun invoke() {
        // A new opener is built on each click from the captured context. When it runs is up to the
        // export coroutine.
        val onOpen = ProgressCallback1(context)
        scope.launch(Dispatchers.IO, block = DocumentScanHistoryExportWordFromHistory1(context, currentRec, isExportingWordState, onOpen, exportedWordFileState))
    }
}
