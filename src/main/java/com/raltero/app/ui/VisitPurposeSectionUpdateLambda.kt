/*
 * Stores the visit purpose, its change callback and mode, then forwards all three to
 * VisitPurposeSection when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class VisitPurposeSectionUpdateLambda(
    private val visitPurpose: String,
    private val onVisitPurposeChange: (String) -> Unit,
    private val mode: String
) {

    @Composable
    operator fun invoke() {
        VisitPurposeSection(value = visitPurpose, onValueChange = onVisitPurposeChange, mode = mode)
    }
}
