/*
 * Holds every argument of one WordMemoryPouch call, along with the caller's change flags, so
 * Compose can call it again as a restart lambda when that scope is invalidated. Each invoke passes
 * the captured values through unchanged and builds its flags from the captured value, not from the
 * flags argument it receives.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.data.Word
import com.raltero.app.data.WordMemory
import com.raltero.app.viewmodel.LessonExample

// Re-invokes WordMemoryPouch when its scope is recomposed.
internal class WordMemoryPouchLambda4(
    private val word: Word,
    private val memory: WordMemory?,
    private val lessonExamples: List<LessonExample>,
    private val isGenerating: Boolean,
    private val autoGenerate: Boolean,
    private val onGenerateMemory: (() -> Unit)?,
    private val onSpeakSentence: ((String) -> Unit)?,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Here the composer goes before the flags.
        WordMemoryPouch(
            word,
            memory,
            lessonExamples,
            isGenerating,
            autoGenerate,
            onGenerateMemory,
            onSpeakSentence,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
