/*
 * Returns a parameterless composable lambda that renders WordGradeScreen with the captured
 * callbacks and view model.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.Lesson
import com.raltero.app.viewmodel.WordViewModel

private fun wordGradeRecomposeLambda(
    onBack: () -> Unit,
    onNavigateToLesson: (String) -> Unit,
    viewModel: WordViewModel,
): @Composable () -> Unit {
    return { WordGradeScreen(onBack, onNavigateToLesson, viewModel) }
}
