/*
 * Copies the report held in the UI state to the clipboard when invoked; the report must be
 * non-null then.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.ReportUiState

internal class CopyReportAction(
    private val context: Context,
    private val uiState: State<ReportUiState>
) : () -> Unit {
    override fun invoke() {
        copyReportToClipboard(context, uiState.value.report!!)
    }
}
