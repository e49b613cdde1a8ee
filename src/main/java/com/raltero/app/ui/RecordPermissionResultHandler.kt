package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.SessionViewModel

internal fun RecordPermissionResultHandler(
    viewModel: SessionViewModel,
    pendingReportType: MutableState<ReportType>
): Function1<Map<String, Boolean>, Unit> {
    // Records only if microphone access was granted, with the report type pending when the result
    // arrives.
    return { results ->
        if (results["android.permission.RECORD_AUDIO"] == true) {
            viewModel.startRecording(pendingReportType.value)
        }
    }
}
