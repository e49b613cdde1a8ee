/*
 * Renders a lesson's read card: a title row with a button that starts or stops reading aloud,
 * three chips that choose the read mode, a caption naming the current mode, the lesson text and,
 * when switched on, its English text. The card reads the speaking flag and the read mode as
 * Compose state, so any change to either recomposes the icon, the chip highlight and the caption
 * together. Taps reach the view model through small callable objects that are rebuilt on each
 * recomposition. WordReadModeChip compares its own mode with the selected one and uses the result
 * for both its background and the highlight it passes to its label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Lesson
import com.raltero.app.viewmodel.WordReadMode
import com.raltero.app.viewmodel.WordViewModel

/**
 * Written from its caller `WordReadItemLambda` (compiled form; no file held this body): the word
 * detail's lesson read card with the read-mode chips, the read toggle and the lesson text.
 */
internal class ReadCardContentLambda(
    private val lesson: Lesson,
    private val viewModel: WordViewModel,
    private val isSpeaking: State<Boolean>,
    private val readMode: State<WordReadMode>,
    private val showTranslation: MutableState<Boolean>
) {
    /**
     * Takes no parameters because everything it shows comes from the constructor's lesson, view
     * model and state holders, so it can be handed around as a plain content lambda.
     */
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(lesson.title, Modifier.weight(1f), fontWeight = FontWeight.Bold)
                IconButton(onClick = SpeechToggleLambda(viewModel, isSpeaking, readMode)) {
                    // The icon and its accessibility description both follow isSpeaking, so the
                    // same button shows stop while reading and a speaker icon otherwise.
                    Icon(if (isSpeaking.value) Icons.Filled.Stop else Icons.AutoMirrored.Filled.VolumeUp,
                        contentDescription = if (isSpeaking.value) "停止朗读" else "朗读课文")
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each chip receives the current mode only for comparison. Tapping the chip that
                // is already selected still calls its handler.
                WordReadModeChip("本课", WordReadMode.LESSON, readMode.value, ReadModeLessonLambda(viewModel))
                WordReadModeChip("全书", WordReadMode.BOOK, readMode.value, ReadModeBookLambda(viewModel))
                WordReadModeChip("循环", WordReadMode.LOOP, readMode.value, ReadModeLoopLambda(viewModel))
            }
            // The modes as speakLessonByModeBody names them
            Text(when (readMode.value) { WordReadMode.BOOK -> "从当前课顺读全书"; WordReadMode.LOOP -> "循环当前课"; else -> "只读当前课" },
                style = MaterialTheme.typography.labelSmall)
            // Blank text is skipped rather than drawn as an empty line. The English line also
            // needs showTranslation, which this card reads but never sets.
            if (lesson.content.isNotBlank()) Text(lesson.content)
            if (showTranslation.value && lesson.englishContent.isNotBlank()) Text(lesson.englishContent, color = subtitleTone())
        }
    }
}

/** A read-mode chip; its label is `WordReadModeChipLambda1`, highlighted when [mode] is [selected]. */
@Composable
fun WordReadModeChip(label: String, mode: WordReadMode, selected: WordReadMode, onSelect: () -> Unit) {
    // The gold tone marks the selected chip; every other chip uses the theme's surfaceVariant.
    Surface(onClick = onSelect, shape = RoundedCornerShape(12.dp),
        color = if (mode == selected) goldTone() else MaterialTheme.colorScheme.surfaceVariant) {
        WordReadModeChipLambda1(mode == selected, label)()
    }
}
