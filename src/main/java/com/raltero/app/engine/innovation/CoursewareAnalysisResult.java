/*
 * Immutable value holding one analysis outcome: a title, a summary, the knowledge cards, and two
 * lists of text lines. The constructor derives totalCards from the card list. equals, hashCode and
 * toString all cover the same six fields, so two results with equal field values compare equal and
 * hash alike.
 */
package com.raltero.app.engine.innovation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 课件识谱分析结果
 *
 * @param title 课件标题/主题
 * @param summary 整体内容摘要
 * @param cards 知识卡片列表
 * @param keyTakeaways 核心收益
 * @param actionItems 可执行行动
 * @param totalCards 知识卡片总数
 */
public final class CoursewareAnalysisResult {
    public final List<KnowledgeCard> cards;
    public final List<String> keyTakeaways;

    public final List<String> actionItems;

    public final String summary;
    /**
     * Card count read once from cards.size() in the constructor. It is a plain int, so later
     * changes to the passed list do not update it; a three-card list gives 3.
     */
    public final int totalCards;

    public final String title;

    public CoursewareAnalysisResult(String title, String summary, List<KnowledgeCard> cards, List<String> keyTakeaways, List<String> actionItems) {
        // The size is read before the null checks, so cards must be non-null at this point. title,
        // keyTakeaways and actionItems are checked next, while summary is stored without a check.
        int size = cards.size();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(keyTakeaways, "keyTakeaways");
        Intrinsics.checkNotNullParameter(actionItems, "actionItems");
        this.title = title;
        this.summary = summary;
        this.cards = cards;
        this.keyTakeaways = keyTakeaways;
        this.actionItems = actionItems;
        this.totalCards = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoursewareAnalysisResult)) {
            return false;
        }
        CoursewareAnalysisResult that = (CoursewareAnalysisResult) other;
        // Any single field mismatch returns false; totalCards is compared as a primitive.
        if (!Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.summary, that.summary) || !Intrinsics.areEqual(this.cards, that.cards) || !Intrinsics.areEqual(this.keyTakeaways, that.keyTakeaways) || !Intrinsics.areEqual(this.actionItems, that.actionItems) || this.totalCards != that.totalCards) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The running hash starts at title.hashCode() * 31 and is threaded through summary, cards,
        // keyTakeaways and actionItems with factor 31. totalCards is added last, so the hash
        // covers the same fields equals compares.
        return Integer.hashCode(this.totalCards) + com.raltero.app.util.HashSteps.listField(this.actionItems, com.raltero.app.util.HashSteps.listField(this.keyTakeaways, com.raltero.app.util.HashSteps.listField(this.cards, com.raltero.app.util.HashSteps.objectField(this.summary, this.title.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        return com.raltero.app.util.ToStringEnds.endWithInt(new StringBuilder("CoursewareAnalysisResult(title=").append(this.title).append(", summary=").append(this.summary).append(", cards=").append(this.cards).append(", keyTakeaways=").append(this.keyTakeaways).append(", actionItems=").append(this.actionItems).append(", totalCards="), this.totalCards, ")");
    }
}
