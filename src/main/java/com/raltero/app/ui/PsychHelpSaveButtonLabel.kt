package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.PsychHelpSaveButtonLabel(
    ui: PsychHelpUiState,
) {
    // The label switches to a progress text for as long as ui.saved (the in-flight flag) is true.
    Text(
        text =
            if (ui.saved) {
                "保存中…"
            } else {
                "保存分析到知识库"
            },
        fontSize = 12.sp,
    )
}
