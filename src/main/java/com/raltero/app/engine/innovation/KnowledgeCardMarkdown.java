/*
 * Renders one KnowledgeCard as Markdown text. The output starts with a heading holding the title,
 * then labelled lines for difficulty, optional category and source, and mastery status. After that
 * come the body, up to three bullet sections and a fixed closing study tip.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.audiotuner.StringBuilderHelpers;

import java.util.Iterator;
import java.util.List;

/**
 * 知识卡片单张 → Markdown 文本
 */
public final class KnowledgeCardMarkdown {
    public static final String toMarkdown(KnowledgeCard card) {
        StringBuilder sb = new StringBuilder();
        sb.append("## 【知识卡片】" + card.title + "\n\n");
        sb.append("**难度**：" + card.difficulty + "\n\n");
        String category = card.category;
        // Category and source lines are left out when their text is blank, so a source of only
        // spaces produces no source line.
        if (!kotlin.text.StringsKt.isBlank(category)) {
            StringBuilderHelpers.appendWrapped("**分类**：", category, "\n\n", sb);
        }
        String source = card.source;
        if (!kotlin.text.StringsKt.isBlank(source)) {
            StringBuilderHelpers.appendWrapped("**来源**：", source, "\n\n", sb);
        }
        sb.append("**掌握状态**：" + card.masteryStatus + "\n\n");
        sb.append("---\n\n### 核心概念\n\n");
        sb.append(card.content + "\n\n");
        List<String> keyPoints = card.keyPoints;
        // Each list section, including its heading, is emitted only when the list has items. It
        // ends with one extra line break that separates it from the next block.
        if (!keyPoints.isEmpty()) {
            sb.append("### 关键要点\n\n");
            Iterator<String> iterator = keyPoints.iterator();
            while (iterator.hasNext()) {
                StringBuilderHelpers.appendWrapped("- ", iterator.next(), "\n", sb);
            }
            sb.append("\n");
        }
        List<String> examples = card.examples;
        if (!examples.isEmpty()) {
            sb.append("### 应用案例\n\n");
            Iterator<String> iterator = examples.iterator();
            while (iterator.hasNext()) {
                StringBuilderHelpers.appendWrapped("- ", iterator.next(), "\n", sb);
            }
            sb.append("\n");
        }
        List<String> relatedTopics = card.relatedTopics;
        if (!relatedTopics.isEmpty()) {
            sb.append("### 相关知识点\n\n");
            Iterator<String> iterator = relatedTopics.iterator();
            while (iterator.hasNext()) {
                StringBuilderHelpers.appendWrapped("- ", iterator.next(), "\n", sb);
            }
            sb.append("\n");
        }
        // The closing tip is always appended after the sections, and the text built by this helper
        // is what the method returns.
        return com.raltero.app.util.CheckedText.appendAndBuild(sb, "---\n💡 学习建议：理解核心概念，掌握关键要点，结合案例应用，定期复习巩固。", "toString(...)");
    }
}
