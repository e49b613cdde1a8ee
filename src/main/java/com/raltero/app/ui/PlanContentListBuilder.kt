/*
 * Passes the plan screen's sections to a LazyListScope in a fixed call order: header, skill
 * records if any, a shared item and one card per exercise if any, a non-blank week summary, a
 * start-practice button, then a summary. Each section is a small class that holds only the data it
 * uses.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.raltero.app.data.SkillScoreRecord
import com.raltero.app.data.TrainingPlan
import kotlin.collections.v_2

internal class PlanContentListBuilder(
    private val skillRecords: List<SkillScoreRecord>,
    private val exercises: List<Map<String, String>>,
    private val plan: TrainingPlan,
    private val dimLabels: Map<String, String>,
    private val dimColors: Map<String, Color>,
    private val onStartPractice: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val header = PlanContentHeader(plan = plan, dimLabels = dimLabels, dimColors = dimColors)
        LazyListScope.a(scope, null, androidx.compose.runtime.internal.a(-610594018, header, true), 3)
        if (!skillRecords.isEmpty()) {
            val skills = PlanContentSkillRecords(skillRecords = skillRecords, dimColors = dimColors, dimLabels = dimLabels)
            LazyListScope.a(scope, null, androidx.compose.runtime.internal.a(1831719779, skills, true), 3)
        }
        if (!exercises.isEmpty()) {
            LazyListScope.a(scope, null, TrainingPlanScreenSingletons.trainingPlanLambda5, 3)
            // One list item per exercise, keyed by its position in the exercise list
            val itemKeys = v_2.h2(androidx.core.view.n_2.T(exercises))
            val itemContents = exercises
            val itemContentTypes = ContentTypeNone
            // The card count comes from itemKeys, not exercises, so it follows whatever the key
            // list holds.
            val size = itemKeys.size
            // Because ContentTypeNone ignores its argument, every exercise card reports a null
            // content type.
            val contentTypeLookup = ItemContentTypeLookup(contentType = itemContentTypes, items = itemKeys)
            val itemContent = exerciseCard@{ itemScope: LazyItemScope, i: Int, composer: Composer, changed: Int ->
                var dirty = changed
                // Bits from composer.changed are added only when the caller left that field unset:
                // an unchanged itemScope ORs in 2 and a changed one 4, and likewise 16 or 32 for
                // i.
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(i)) 32 else 16)
                }
                // Nothing changed: reuse the previous composition
                if ((dirty and 0x2db) == 146) {
                    // With changed=128 and neither check changed, dirty is 128|2|16=146, and 146
                    // and 0x2db is 146, so this is taken; a changed i gives 162, masked 130, and
                    // the card is rebuilt.
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return@exerciseCard
                    }
                }
                // The key is cast to Number and used to index exercises, so a non-numeric key or
                // one outside the list throws.
                val ind = (itemKeys[i] as Number).toInt()
                val ex = itemContents[ind]
                androidx.compose.material3.j_2.d(
                    null, f0.g_2.a(12), null, null, null,
                    kotlin.jvm.internal.l_2.v(composer, -1606230287, PlanExerciseItem(index = ind, ex = ex)),
                    composer, 196608, 29
                )
            }
            val content = androidx.compose.runtime.internal.a(-632812321, itemContent, true)
            (scope as androidx.compose.foundation.lazy.h_2).s(size, null, contentTypeLookup, content)
        }
        // isNotBlank also leaves out a summary made only of whitespace.
        if (plan.weekSummary.isNotBlank()) {
            val weekSummary = PlanContentWeekSummary(plan = plan)
            LazyListScope.a(scope, null, androidx.compose.runtime.internal.a(550075371, weekSummary, true), 3)
        }
        // The start button and summary are passed unconditionally, even when there are no
        // exercises or skill records.
        val startButton = PlanContentStartButton(onStartPractice = onStartPractice)
        LazyListScope.a(scope, null, androidx.compose.runtime.internal.a(2071746055, startButton, true), 3)
        val summary = PlanContentSummary(exercises = exercises, plan = plan, dimLabels = dimLabels)
        LazyListScope.a(scope, null, androidx.compose.runtime.internal.a(-1461339930, summary, true), 3)
    }
}
