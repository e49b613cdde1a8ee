/*
 * Turns the first "digits/digits" pair in the session progress text into a fraction, so "3/10"
 * gives 0.3, while no pair or a zero total gives 0.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionUiState

internal class ProgressFractionLambda(
    private val uiState: androidx.compose.runtime.State<SessionUiState>,
) : () -> Float {
    override fun invoke(): Float {
        val regex = "(\\d+)/(\\d+)".toRegex()
        val match = regex.find(uiState.value.progress)
        val current = match?.groupValues?.get(1)?.toFloat() ?: 0f
        val total = match?.groupValues?.get(2)?.toFloat() ?: 1f
        return if (total > 0f) current / total else 0f
    }
}
