package com.raltero.app.audiotuner

import androidx.compose.runtime.Composable

/**
 * 以相同参数重新调用 [AnalyzePage]。
 */
@Composable
fun AnalyzePageRestart(
    state: TunerUiState,
    micGranted: Boolean,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onMeasureRoom: () -> Unit,
) {
    // All five arguments reach AnalyzePage unchanged; its tone button keeps its default.
    AnalyzePage(
        state = state,
        hasPermission = micGranted,
        onConfirmHomeOrder = onStart,
        onIdentifyCab = onStop,
        onMeasureRoom = onMeasureRoom,
    )
}
