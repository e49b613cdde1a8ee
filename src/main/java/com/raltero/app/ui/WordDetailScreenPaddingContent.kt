/*
 * Draws the word detail body inside the given scaffold padding: a centered spinner while isLoading
 * is true, otherwise one scrolling lazy column. The column runs top to bottom as a paywall button,
 * a progress section when there are words, level chips when levels exist, the lesson text when
 * toggled on and loaded, a translation section when toggled on with words, one card per word, and
 * a footer. Values are read from their State holders inside invoke, so a change recomposes the
 * layout, and each card's actions go to the view model.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Lesson
import com.raltero.app.data.Word
import com.raltero.app.data.WordMemory
import com.raltero.app.data.WordProgress
import com.raltero.app.viewmodel.WordReadMode
import com.raltero.app.viewmodel.WordViewModel

/**
 * Plain parameters such as levelLabels, exampleCount and autoGenerate stay fixed for this
 * instance; the rest are State holders read during composition.
 */
internal class WordDetailScreenPaddingContent(
    private val isLoading: State<Boolean>,
    private val onNavigateToPaywall: () -> Unit,
    private val words: State<List<Word>>,
    private val progressMap: State<Map<String, WordProgress>>,
    private val availableLevels: State<List<String>>,
    private val levelLabels: Map<String, String>,
    private val selectedLevel: State<String?>,
    private val viewModel: WordViewModel,
    private val showLessonContent: MutableState<Boolean>,
    private val currentLesson: State<Lesson?>,
    private val isSpeaking: State<Boolean>,
    private val readMode: State<WordReadMode>,
    private val showTranslation: MutableState<Boolean>,
    private val exampleCount: Int,
    private val autoGenerate: Boolean,
    private val memoryMap: State<Map<String, WordMemory>>,
    private val memoryGenerating: State<Set<String>>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // While loading, the spinner replaces the whole list, including the paywall button, and
        // the padding values are not applied.
        if (isLoading.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            // 学习模式：逐词展示 + 可选整篇原文
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                contentPadding = PaddingValues(vertical = 8.dp)
            ) {
                // Header: Paywall banner
                item {
                    // Added with no condition, so the banner shows even when the word list is
                    // empty.
                    PaywallButton(onNavigateToPaywall)
                }

                // Header: Word progress bar
                if (words.value.isNotEmpty()) {
                    item {
                        // Receives the State holders rather than their values, so the section
                        // reads them itself.
                        wordProgressSection(words, progressMap)
                    }
                }

                // Header: Level filter chips
                if (availableLevels.value.isNotEmpty()) {
                    item {
                        levelFilterSection(levelLabels, availableLevels, selectedLevel, viewModel)
                    }
                }

                // Lesson content section
                if (showLessonContent.value && currentLesson.value != null) {
                    // Taken after the null check above and captured by the item, so the item
                    // lambda does not read the state again.
                    val lesson = currentLesson.value!!
                    item {
                        lessonContentSection(lesson, viewModel, isSpeaking, readMode, showTranslation)
                    }
                }

                // Translation section
                if (showTranslation.value && words.value.isNotEmpty()) {
                    item {
                        // Shown independently of the lesson text toggle, so both sections can
                        // appear together.
                        translationSection(viewModel, isSpeaking, words)
                    }
                }

                // 逐词学习模式（默认展示）
                items(
                    items = words.value,
                    key = { wordKey(it) }
                ) { word ->
                    val lvlLabel = levelLabels[word.level] ?: ""
                    // Items are keyed by wordKey, which LazyColumn needs to be unique across the
                    // list; a word with no progress or memory entry passes null to the card.
                    val prog = progressMap.value[word.id]
                    val showTrans = showTranslation.value
                    val mem = memoryMap.value[word.id]
                    // Examples are rebuilt through the view model on each recomposition of this
                    // card, with a current lesson that may be null.
                    val examples = viewModel.buildExamples(currentLesson.value, word, exampleCount)
                    // Each callback acts on this word's id, except the speakers, which take the word
                    // text or its example sentence, and the auto-generate toggle, which takes no word.
                    wordCard(word, lvlLabel, prog, showTrans, mem, examples, memoryGenerating.value.contains(word.id), autoGenerate, { viewModel.markWordKnown(word.id) }, { viewModel.markWordUnknown(word.id) }, { viewModel.speak(word.word) }, { viewModel.speak(word.exampleSentence) }, { viewModel.generateMemoryAnchor(word.id) }, { viewModel.loadExamplesFromAiCoach(word.id) }, { viewModel.toggleAutoGenerate() }, viewModel::speakEnglish)
                }

                // Footer / Empty state
                item {
                    // Always the last item, added whether or not there are words.
                    wordDetailFooter(currentLesson, words)
                }
            }
        }
    }
}
