/*
 * Forwards all four arguments unchanged to AdvisePage and adds no state or layout of its own.
 */
package com.raltero.app.audiotuner

import androidx.compose.runtime.Composable

/**
 * 以相同参数重新调用 [AdvisePage]。
 */
@Composable
fun AdvisePageRestart(
    state: TunerUiState,
    onDirectAdvice: () -> Unit,
    onPhotoAdvice: () -> Unit,
    onClear: () -> Unit,
) {
    AdvisePage(
        state = state,
        onDirectAdvice = onDirectAdvice,
        onPhotoAdvice = onPhotoAdvice,
        onClear = onClear,
    )
}
