/*
 * Captures WrongAnswerScreen's callbacks and flag values so the screen can be called again with
 * the same arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

// Restart lambda: re-invokes WrongAnswerScreen when its recompose scope is invalidated.
internal class WrongAnswerScreenContent6(
    private val onBack: () -> Unit,
    private val onNavigateToReview: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * changedFlags is not used; the stored changed value with bit 1 set is passed instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        WrongAnswerScreen(
            onBack,
            onNavigateToReview,
            composer,
            androidx.compose.runtime.o_2.r(changed or 1),
            defaultFlags,
        )
    }
}
