/*
 * Builds the four feature cards for one lazy list item and passes them to featureCards with a
 * matching list of click actions, built in the same order so card i sits beside action i. The
 * first three actions are kept in replaceable groups with remembered values, so each lambda keeps
 * its identity across recompositions until a value it captures changes. The fourth action is the
 * wrong-answers callback, passed as is.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.google.android.gms.internal.mlkit_vision_common.g9_2
import com.google.android.gms.internal.mlkit_vision_common.z7_2
import com.raltero.app.data.SyncSubject

internal class FeatureCardsItem(
    private val onNavigateToWordLesson: (String) -> Unit,
    private val selectedGrade: State<Int>,
    private val subjects: State<List<SyncSubject>>,
    private val onNavigateToChapters: (SyncSubject) -> Unit,
    private val onNavigateToWrongAnswers: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Card order fixes the pairing with featureActions below: word lesson, knowledge points,
        // practice, wrong answers.
        val featureCards = listOf(
            ModuleItem(
                z7_2.a(),
                "记单词",
                "单词记忆 · 间隔复习",
                pouchTint(),
            ),
            ModuleItem(
                com.google.android.gms.internal.mlkit_vision_common.b0_2.m(),
                "知识点",
                "AI 讲解 · 一学就懂",
                wordColor(),
            ),
            ModuleItem(
                com.google.android.gms.internal.mlkit_vision_common.q_2.b(),
                "举一反三",
                "AI 出题 · 巩固提升",
                calculationErrorColor(),
            ),
            ModuleItem(
                g9_2.a(),
                "错题本",
                "错题归集 · 重点突破",
                conceptErrorColor(),
            ),
        )

        // Each action is remembered and recreated only when its captured values change
        composer.startReplaceableGroup(767944769)
        // `or` does not short-circuit, so both changed checks always run and each records its
        // slot, keeping slot order stable between compositions.
        val wordLessonChanged = composer.changedInstance(onNavigateToWordLesson) or composer.changed(selectedGrade)
        var wordLessonAction: Any? = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on first composition, so the lambda is
        // created then even if nothing changed.
        if (wordLessonChanged || wordLessonAction === Composer.Empty) {
            // Grade is read at click time and zero-padded to two digits: grade 3 gives "tb_03_1",
            // grade 12 gives "tb_12_1".
            wordLessonAction = { onNavigateToWordLesson("tb_${"%02d".format(selectedGrade.value)}_1") }
            composer.updateRememberedValue(wordLessonAction)
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(767944865)
        val knowledgeChanged = composer.changed(subjects) or composer.changedInstance(onNavigateToChapters)
        var knowledgeAction: Any? = composer.rememberedValue()
        if (knowledgeChanged || knowledgeAction === Composer.Empty) {
            // subjects is read when clicked, not when composed, so a click on an empty list does
            // nothing.
            knowledgeAction = { if (subjects.value.isNotEmpty()) onNavigateToChapters(subjects.value.first()) }
            composer.updateRememberedValue(knowledgeAction)
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(767944956)
        // Same inputs and body as the knowledge action, so both cards open the chapters of the
        // first subject.
        val practiceChanged = composer.changed(subjects) or composer.changedInstance(onNavigateToChapters)
        var practiceAction: Any? = composer.rememberedValue()
        if (practiceChanged || practiceAction === Composer.Empty) {
            practiceAction = { if (subjects.value.isNotEmpty()) onNavigateToChapters(subjects.value.first()) }
            composer.updateRememberedValue(practiceAction)
        }
        composer.endReplaceableGroup()

        // The casts hold because each remembered slot holds only the lambda of this shape stored
        // above.
        val featureActions = listOf(
            wordLessonAction as () -> Unit,
            knowledgeAction as () -> Unit,
            practiceAction as () -> Unit,
            onNavigateToWrongAnswers,
        )
        featureCards(featureCards, featureActions, composer, 0)
    }
}
