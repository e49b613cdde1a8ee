/*
 * Toggles speech for the whole word list. A tap while speaking stops it; otherwise every word is
 * turned into text and spoken as one string.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.Word
import com.raltero.app.viewmodel.WordViewModel

internal class ReadAllWordsLambda(private val viewModel: WordViewModel, private val isSpeaking: State<Boolean>, private val words: State<List<Word>>) : () -> Unit {
    override fun invoke() {
        if (isSpeaking.value) {
            viewModel.stopSpeaking()
        } else {
            // WordTextSelectorLambda formats each word, and the results are joined with 。 between
            // them. For example, two words give "a，A。b，B".
            val allText = words.value.joinToString(separator = "。", transform = WordTextSelectorLambda)
            viewModel.speak(allText)
}
}
}
