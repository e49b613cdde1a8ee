/*
 * Callback that first shows the original-records view, then asks the view model to load messages
 * for the captured sessionId.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.ReportViewModel

internal class ViewOriginalRecordsAction(
    private val viewModel: ReportViewModel,
    private val sessionId: String,
    private val showOriginalRecords: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showOriginalRecords.value = true
        viewModel.loadOriginalMessages(sessionId)
    }
}
