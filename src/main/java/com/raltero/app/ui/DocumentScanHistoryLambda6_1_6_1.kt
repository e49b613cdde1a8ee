/*
 * Click callback that starts the Word export of the captured record on the IO dispatcher. It
 * passes null where DocumentScanHistoryLambda6_1_6_3 passes an opener, so this path does not open
 * the finished file.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.data.DocumentScanRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DocumentScanHistoryLambda6_1_6_1(
    private val currentRec: DocumentScanRecord,
    private val scope: CoroutineScope,
    private val context: Context,
    private val isExportingWordState: MutableState<Boolean>,
    private val exportedWordFileState: MutableState<java.io.File?>,
) : Function0<Unit> {
    override fun invoke() {
        // launch returns at once. The busy flag and the result-file state are handed to the
        // coroutine body rather than set here.
        scope.launch(Dispatchers.IO, block = DocumentScanHistoryExportWordFromHistory1(context, currentRec, isExportingWordState, null, exportedWordFileState))
    }
}
