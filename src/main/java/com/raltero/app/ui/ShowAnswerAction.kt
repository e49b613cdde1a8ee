/*
 * Reveals the answer by setting the shared showAnswer state to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class ShowAnswerAction(
    private val showAnswer: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAnswer.value = true
    }
}
