/*
 * Toggles speech. When isSpeaking is true, it stops the WordViewModel; otherwise it speaks either
 * the current lesson content or all words joined into one string.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.Lesson
import com.raltero.app.data.Word
import com.raltero.app.viewmodel.WordViewModel

// 语音朗读 lambda
internal class SpeakAction(
    private val viewModel: WordViewModel,
    private val isSpeaking: State<Boolean>,
    private val currentLesson: State<Lesson?>,
    private val words: State<List<Word>>
) : () -> Unit {
    override fun invoke() {
        if (isSpeaking.value) {
            viewModel.stopSpeaking()
        } else {
            val lesson = currentLesson.value
            // Lesson content is spoken only when a lesson exists and its content is not blank. For
            // example, a null lesson with words "a" and "b" speaks "a。b".
            val text = if (lesson != null && !lesson.content.isBlank()) {
                lesson.content
            } else {
                // 使用本课所有单词朗读
                words.value.joinToString(separator = "。", transform = WordTextSelector)
            }
            viewModel.speak(text)
        }
    }
}
