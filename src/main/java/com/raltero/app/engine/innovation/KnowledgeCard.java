/*
 * Immutable card value built from a title, body text, three string lists, a difficulty, a category
 * and a source, plus a mastery status that every instance fixes to the same literal.
 * KnowledgeCardMarkdown reads these fields to render one card. equals, hashCode and toString cover
 * all nine fields.
 */
package com.raltero.app.engine.innovation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 单张知识卡片
 *
 * 结构：
 * • title：核心概念名称
 * • content：核心概念解读
 * • keyPoints：关键要点列表
 * • examples：应用案例
 * • difficulty：难度标签
 * • relatedTopics：相关知识点
 */
public final class KnowledgeCard {
    public final List<String> examples;

    public final List<String> keyPoints;

    public final List<String> relatedTopics;

    public final String title;
    public final String category;

    public final String content;

    public final String difficulty;

    /**
     * Initialised in the field declaration rather than the constructor, so every card holds this
     * same value. It therefore never makes two cards differ in equals or hashCode.
     */
    public final String masteryStatus = "未学习";
    public final String source;

    public KnowledgeCard(String title, String content, List<String> keyPoints, List<String> examples, String difficulty, List<String> relatedTopics, String category, String source) {
        // Only the three lists and source are null-checked, and this happens before any field is
        // assigned. Title, content, difficulty and category are stored unchecked.
        Intrinsics.checkNotNullParameter(keyPoints, "keyPoints");
        Intrinsics.checkNotNullParameter(examples, "examples");
        Intrinsics.checkNotNullParameter(relatedTopics, "relatedTopics");
        Intrinsics.checkNotNullParameter(source, "source");
        this.title = title;
        this.content = content;
        this.keyPoints = keyPoints;
        this.examples = examples;
        this.difficulty = difficulty;
        this.relatedTopics = relatedTopics;
        this.category = category;
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KnowledgeCard)) {
            return false;
        }
        KnowledgeCard that = (KnowledgeCard) other;
        // Fields are compared in constructor order, with masteryStatus last; the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.content, that.content) || !Intrinsics.areEqual(this.keyPoints, that.keyPoints) || !Intrinsics.areEqual(this.examples, that.examples) || !Intrinsics.areEqual(this.difficulty, that.difficulty) || !Intrinsics.areEqual(this.relatedTopics, that.relatedTopics) || !Intrinsics.areEqual(this.category, that.category) || !Intrinsics.areEqual(this.source, that.source) || !Intrinsics.areEqual(this.masteryStatus, that.masteryStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts at title.hashCode() * 31 and is threaded through the remaining
        // constructor fields with factor 31. masteryStatus's hash is added at the end, following
        // the field order of equals.
        return this.masteryStatus.hashCode() + com.raltero.app.util.HashSteps.objectField(this.source, com.raltero.app.util.HashSteps.objectField(this.category, com.raltero.app.util.HashSteps.listField(this.relatedTopics, com.raltero.app.util.HashSteps.objectField(this.difficulty, com.raltero.app.util.HashSteps.listField(this.examples, com.raltero.app.util.HashSteps.listField(this.keyPoints, com.raltero.app.util.HashSteps.objectField(this.content, this.title.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("KnowledgeCard(title=").append(this.title).append(", content=").append(this.content).append(", keyPoints=").append(this.keyPoints).append(", examples=").append(this.examples).append(", difficulty=").append(this.difficulty).append(", relatedTopics=").append(this.relatedTopics).append(", category=").append(this.category).append(", source=").append(this.source).append(", masteryStatus="), this.masteryStatus, ")");
    }
}
