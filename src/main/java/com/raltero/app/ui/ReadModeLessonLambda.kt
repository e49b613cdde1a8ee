/*
 * Click handler that writes LESSON into the view model's readModeState, replacing the mode that
 * was set before.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.WordReadMode
import com.raltero.app.viewmodel.WordViewModel

internal class ReadModeLessonLambda(private val viewModel: WordViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.readModeState.value = WordReadMode.LESSON
}
}
