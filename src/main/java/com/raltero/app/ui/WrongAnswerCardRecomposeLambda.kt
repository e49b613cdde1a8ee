/*
 * Holds one wrong answer and its two callbacks so that WrongAnswerCard can be redrawn later with
 * identical arguments. invoke passes all three through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.SyncWrongAnswer

internal class WrongAnswerCardRecomposeLambda(
    private val wrong: SyncWrongAnswer,
    private val onMarkMastered: () -> Unit,
    private val onShare: () -> Unit
) {
    @Composable
    fun invoke() {
        WrongAnswerCard(
            wrong = wrong,
            onMarkMastered = onMarkMastered,
            onShare = onShare
        )
    }
}
