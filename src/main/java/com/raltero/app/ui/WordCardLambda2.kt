/*
 * Re-runs wordCard with every argument captured from an earlier call, so the card can be rebuilt
 * from only a composer and a flags value. The fields keep the same order as wordCard's parameters.
 */
package com.raltero.app.ui

import com.raltero.app.data.Word
import com.raltero.app.data.WordMemory
import com.raltero.app.data.WordProgress
import com.raltero.app.viewmodel.LessonExample
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import kotlin.jvm.internal.Lambda

/** Recomposes the word card with the captured arguments. */
internal class WordCardLambda2(
    private val word: Word,
    private val levelLabel: String,
    private val progress: WordProgress?,
    private val showTranslation: Boolean,
    private val memory: WordMemory?,
    private val lessonExamples: List<LessonExample>,
    private val isGenerating: Boolean,
    private val autoGenerate: Boolean,
    private val onSpeak: () -> Unit,
    private val onSpeakEnglish: () -> Unit,
    private val onSpeakExample: () -> Unit,
    private val onMarkMastered: () -> Unit,
    private val onGenerateMemory: () -> Unit,
    private val onSpeakSentence: (String) -> Unit,
    private val changed: Int,
    private val changed1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * changed has its lowest bit set with or 1. It then goes through o_2.r, as changed1 does,
     * before reaching wordCard. For example, a changed of 4 is sent on as o_2.r of 5.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        WordComposablesKt.wordCard(word, levelLabel, progress, showTranslation, memory, lessonExamples, isGenerating, autoGenerate,
            onSpeak, onSpeakEnglish, onSpeakExample, onMarkMastered, onGenerateMemory, onSpeakSentence, composer,
            o_2.r(changed or 1), o_2.r(changed1))
    }
}
