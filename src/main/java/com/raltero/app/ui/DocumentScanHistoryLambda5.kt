/*
 * Composable content that hands a DocumentScanHistoryLambda5_1, built from the view model and the
 * detail-state holder, together with the shared historyButtonContent, to j_2.y. All other
 * arguments are null or false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.viewmodel.DocumentScanViewModel

internal class DocumentScanHistoryLambda5(
    private val viewModel: DocumentScanViewModel,
    private val detailState: MutableState<DocumentScanRecord?>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged
        if ((changed and 0xb) == 2) {
            // The body re-runs whenever the masked flags differ or the composer does not allow
            // skipping.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // This class never reads viewModel or detailState itself. It only forwards them.
        androidx.compose.material3.j_2.y(
            DocumentScanHistoryLambda5_1(viewModel, detailState),
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            DocumentScanScreenSingletons.historyButtonContent,
            composer,
            805306368,
            510
        )
    }
}
