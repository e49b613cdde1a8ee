/*
 * Stores a courseware analysis through SedimentationBus in two steps: one Markdown summary of the
 * whole courseware, then one TERM entry per knowledge card. Both steps run in a single IO block.
 * Each card has its own try, so one failing card does not stop the rest. The returned number
 * counts only cards whose sediment call reported success; the summary is not counted. If the
 * summary call throws, the outer catch skips every card and the method returns 0.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoursewareCardService.sedimentCoursewareResult(
    result: CoursewareAnalysisResult,
    userId: String,
): Int {
    // Declared outside withContext so that the count reached before any outer failure is still
    // returned.
    var successCount = 0
    try {
        withContext(Dispatchers.IO) {
            val sedimentationBus = SedimentationBus

            // 1. 沉淀课件摘要
            val summaryContent = buildString {
                appendLine("## 课件摘要")
                appendLine()
                appendLine("**课件标题**：${result.title}")
                appendLine()
                if (result.summary.isNotBlank()) {
                    appendLine("**内容摘要**：${result.summary}")
                    appendLine()
                }
                appendLine("**知识点数量**：${result.totalCards}个")
                appendLine()
                if (result.keyTakeaways.isNotEmpty()) {
                    appendLine("### 核心收获")
                    appendLine()
                    result.keyTakeaways.forEach { takeaway ->
                        appendLine("- $takeaway")
                    }
                    appendLine()
                }
                if (result.actionItems.isNotEmpty()) {
                    appendLine("### 行动项")
                    appendLine()
                    result.actionItems.forEach { action ->
                        appendLine("- $action")
                    }
                    appendLine()
                }
                if (result.cards.isNotEmpty()) {
                    appendLine("### 知识点列表")
                    appendLine()
                    // Cards are numbered from 1 and show their difficulty. For example, a first
                    // card titled Loops at 中级 is written as 1. **Loops**（中级）.
                    result.cards.forEachIndexed { index, card ->
                        appendLine("${index + 1}. **${card.title}**（${card.difficulty}）")
                    }
                    appendLine()
                }
                appendLine("---")
                // Uses append rather than appendLine, so the summary ends without a trailing
                // newline.
                append("💡 建议：学完即用，用中再学。定期复习知识卡片，巩固记忆。")
            }

            sedimentationBus.sediment(
                title = "${result.title}课件摘要",
                type = SedimentationBus.SedimentType.DOCUMENT_SUMMARY,
                content = summaryContent,
                source = "课件分析",
                userId = userId,
                uploadToOrg = false,
                tags = SedimentTags(
                    ability = "学习能力",
                    knowledgePoint = result.title,
                    extra = mapOf(
                        "courseware" to result.title,
                        "totalCards" to result.cards.size.toString(),
                        "type" to "courseware_summary"
                    )
                )
            )

            // 2. 沉淀每个知识卡片（关键知识点）
            for (card in result.cards) {
                try {
                    val cardMarkdown = buildCardMarkdown(card)

                    // The 【知识卡片】 title prefix is the marker that getReviewCards and
                    // searchKnowledgeCards filter on.
                    val saved = sedimentationBus.sediment(
                        title = "【知识卡片】${card.title}",
                        type = SedimentationBus.SedimentType.TERM,
                        content = cardMarkdown,
                        source = "知识卡片",
                        userId = userId,
                        uploadToOrg = false,
                        tags = SedimentTags(
                            scene = card.category,
                            knowledgePoint = card.title,
                            extra = mapOf(
                                "difficulty" to card.difficulty,
                                "source" to card.source,
                                "masteryStatus" to card.masteryStatus,
                                "type" to "knowledge_card"
                            )
                        )
                    )
                    // Example: with 5 cards, where one throws and one returns success = false, the
                    // method returns 3 and the log below shows 3/5.
                    if (saved.success) successCount++
                } catch (e: Exception) {
                    Log.e("CoursewareCard", "sediment card failed: ${e.message}", e)
                }
            }

            Log.i("CoursewareCard", "sedimentCoursewareResult: sedimented $successCount/${result.cards.size} cards")
        }
    } catch (e: Exception) {
        Log.e("CoursewareCard", "sedimentCoursewareResult failed: ${e.message}", e)
    }
    return successCount
}
