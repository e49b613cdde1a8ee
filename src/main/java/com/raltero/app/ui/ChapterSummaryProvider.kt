/*
 * Builds a plain-text summary of the chapter being studied, reading the live State values each
 * time it is invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.engine.KnowledgeCard

internal class ChapterSummaryProvider(
    private val chapter: SyncChapter,
    private val knowledgePoints: State<List<SyncKnowledgePoint>>,
    private val currentCard: State<KnowledgeCard?>
) : () -> String {
    override fun invoke(): String {
        var summary = buildString {
            append("正在学习章节：${chapter.title}")
            if (knowledgePoints.value.isNotEmpty()) {
                // Only the first 10 titles are listed; with 12 points, the last two are left out.
                append("\n知识点：${knowledgePoints.value.take(10).joinToString("、", transform = KnowledgePointTitle)}")
            }
            // A null definition becomes empty text, and longer definitions are cut to 800
            // characters.
            currentCard.value?.let { card ->
                append("\n当前讲解：${(card.definition ?: "").take(800)}")
            }
        }
        return summary
    }
}
