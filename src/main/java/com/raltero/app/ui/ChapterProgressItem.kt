/*
 * Renders the chapter's assistant panel inside a lazy list item, handing it a summary provider and
 * the current knowledge-point count as the score.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.engine.KnowledgeCard

internal class ChapterProgressItem(
    private val chapter: SyncChapter,
    private val knowledgePoints: State<List<SyncKnowledgePoint>>,
    private val currentCard: State<KnowledgeCard?>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The keys are the State holders, not their values, so the provider survives value changes
        // and reads fresh values each time it is invoked.
        val summary =
            remember(chapter, knowledgePoints, currentCard) {
                ChapterSummaryProvider(chapter, knowledgePoints, currentCard)
            }
        aiAssistantPanel(
            pageName = "同步学",
            extraContext = summary,
            score = knowledgePoints.value.size
        )
    }
}
