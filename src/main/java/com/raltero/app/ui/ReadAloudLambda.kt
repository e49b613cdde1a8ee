/*
 * Toggles reading of one lesson. It stops speech if speech is running; otherwise it speaks the
 * lesson's English content through speakEnglish.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.Lesson
import com.raltero.app.viewmodel.WordViewModel

internal class ReadAloudLambda(private val viewModel: WordViewModel, private val lesson: Lesson, private val isSpeaking: State<Boolean>) : () -> Unit {
    override fun invoke() {
        // isSpeaking is read at tap time, so the branch follows the current speech state rather
        // than the state at composition.
        if (isSpeaking.value) {
            viewModel.stopSpeaking()
        } else {
            viewModel.speakEnglish(lesson.englishContent)
}
}
}
