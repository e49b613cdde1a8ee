package com.raltero.app.engine.innovation

/**
 * 课件知识卡片服务：从 AI 课件分析中提取卡片（extractCardsFromContent）、沉淀到知识库
 * （sedimentCoursewareResult）、取待复习卡片（getReviewCards），三者都是它的扩展函数。
 */
object CoursewareCardService {

    /** 单张知识卡片的 Markdown 正文：概念解读，再列出非空的要点、案例与相关知识点。 */
    internal fun buildCardMarkdown(card: KnowledgeCard): String = buildString {
        appendLine("## 【知识卡片】${card.title}")
        appendLine()
        appendLine("**难度**：${card.difficulty}")
        appendLine()
        if (card.content.isNotBlank()) {
            appendLine(card.content)
            appendLine()
        }
        listOf("关键要点" to card.keyPoints, "应用案例" to card.examples, "相关知识点" to card.relatedTopics)
            .filter { it.second.isNotEmpty() }
            .forEach { (heading, lines) ->
                appendLine("### $heading")
                appendLine()
                lines.forEach { appendLine("- $it") }
                appendLine()
            }
        append("**来源**：${card.source}")
    }
}
