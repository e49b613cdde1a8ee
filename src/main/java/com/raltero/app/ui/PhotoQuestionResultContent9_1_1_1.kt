package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// Flips whether the answer is shown.
internal fun showAnswerToggle(showAnswer: MutableState<Boolean>): () -> Unit = {
    showAnswer.value = !showAnswer.value
}
