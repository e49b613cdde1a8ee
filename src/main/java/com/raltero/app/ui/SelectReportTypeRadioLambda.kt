package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.ReportType

// Selects the report type when its radio button is clicked.
internal class SelectReportTypeRadioLambda(
    private val rt: ReportType,
    private val selectedReportType: MutableState<ReportType>,
) : Function0<Unit> {
    override fun invoke() {
        // Mirrors the row handler; either click stores the same type.
        selectedReportType.value = rt
    }
}
