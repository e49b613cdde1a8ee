/*
 * Callback that closes the history detail view by clearing the shared detail record and then
 * setting the view model's _selection state to IdleState2.INSTANCE.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.IdleState2
import kotlin.jvm.functions.Function0

internal class DocumentScanHistoryScreenLambda5(
    viewModel: DocumentScanViewModel,
    detail: MutableState<DocumentScanRecord?>) : Function0<Unit> {
    private var viewModel: DocumentScanViewModel
    
    private var detail: MutableState<DocumentScanRecord?>
    
    init {
        this.viewModel = viewModel
        this.detail = detail
    }
    
    /**
     * Both writes run in this order on every call, and repeated calls set the same values again.
     */
    override fun invoke() {
        detail.value = null
        viewModel._selection.value = IdleState2.INSTANCE
    }
}
