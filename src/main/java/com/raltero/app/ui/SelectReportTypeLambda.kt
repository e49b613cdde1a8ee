package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.ReportType

// Selects the report type when its row is clicked.
internal class SelectReportTypeLambda(
    private val rt: ReportType,
    private val selectedReportType: MutableState<ReportType>,
) : Function0<Unit> {
    override fun invoke() {
        // Same write as the radio handler, so row and radio clicks agree.
        selectedReportType.value = rt
    }
}
