/*
 * Callback that writes the chosen grade number into the shared state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ExamPaperGradeSetter(private val selectedGrade: MutableState<Int>) : Function1<Int, Unit> {
    override fun invoke(grade: Int) { selectedGrade.value = grade }
}
