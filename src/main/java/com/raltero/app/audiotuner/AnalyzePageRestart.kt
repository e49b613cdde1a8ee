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
    // All four arguments reach AnalyzePage unchanged, so both signatures must stay aligned.
    AnalyzePage(
        state = state,
        micGranted = micGranted,
        onStart = onStart,
        onStop = onStop,
        onMeasureRoom = onMeasureRoom,
    )
}
