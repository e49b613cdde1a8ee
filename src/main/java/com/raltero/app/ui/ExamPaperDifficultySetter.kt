/*
 * Callback that writes the chosen difficulty string into the shared selection state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ExamPaperDifficultySetter(private val selectedDifficulty: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(difficulty: String) { selectedDifficulty.value = difficulty }
}
