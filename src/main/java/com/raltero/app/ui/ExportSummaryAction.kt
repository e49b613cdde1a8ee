/*
 * Shares the learning summary from the UI state as a timestamped text file through
 * DocumentScanUtils.shareTextAsFile.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.State
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.viewmodel.AudioImportUiState
import java.util.Locale

internal class ExportSummaryAction(
    private val context: Context,
    private val state: State<AudioImportUiState>
) : () -> Unit {
    override fun invoke() {
        // The file name is built at each tap from a prefix, a yyyyMMdd_HHmmss timestamp and
        // ".txt". Locale.US keeps the digits ASCII, and two exports in the same second get the
        // same name.
        DocumentScanUtils.shareTextAsFile(
            context,
            state.value.learningSummary,
            com.raltero.app.util.StringSteps.concat(
                "沟通纪要_",
                java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(java.util.Date()),
                ".txt"
            ),
            "分享沟通纪要",
            null,
            0x40
        )
    }
}
