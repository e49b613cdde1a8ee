/*
 * Toggles speech for the current screen. It stops speech when speech is running; otherwise it asks
 * the view model to read aloud in the mode currently held in readMode.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.WordReadMode
import com.raltero.app.viewmodel.WordViewModel

internal class SpeechToggleLambda(private val viewModel: WordViewModel, private val isSpeaking: State<Boolean>, private val readMode: State<WordReadMode>) : () -> Unit {
    override fun invoke() {
        if (isSpeaking.value) {
            viewModel.stopSpeaking()
        } else {
            // readMode is read at tap time, so a mode chosen just before the tap is the one that
            // gets used.
            viewModel.readAloud(readMode.value)
}
}
}
