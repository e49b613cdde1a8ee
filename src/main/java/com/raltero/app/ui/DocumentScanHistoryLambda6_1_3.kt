/*
 * Click callback that asks the view model to re-run recognition on the record captured when the
 * callback was built.
 */
package com.raltero.app.ui

import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.reRecognize

internal class DocumentScanHistoryLambda6_1_3(
    private val viewModel: DocumentScanViewModel,
    private val currentRec: DocumentScanRecord,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.reRecognize(currentRec)
    }
}
