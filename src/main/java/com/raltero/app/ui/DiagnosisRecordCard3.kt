/*
 * Holds a record map and a click callback so that DiagnosisRecordCard can be drawn later by
 * invoking this object from composable code.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class DiagnosisRecordCard3(
    private val record: Map<String, Any>,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Forwards to DiagnosisRecordCard.
        DiagnosisRecordCard(record, onClick)
    }
}
