/*
 * Immutable value for one recall outcome: four lists of string maps for personal items, speaker
 * profiles, scene profiles and best practices, plus a formatted context string. The no-argument
 * constructor yields an all-empty result. equals, hashCode and toString cover all five fields.
 */
package com.raltero.app.engine.innovation;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 唤醒结果
 *
 * @param personalItems 个人知识库匹配条目
 * @param speakerProfiles 当事人画像
 * @param sceneProfiles 场景画像
 * @param bestPractices 最佳实践
 * @param recallContext 格式化后的唤醒上下文文本
 */
public final class RecallResult {
    public final String recallContext;
    public final List<Map<String, String>> sceneProfiles;

    public final List<Map<String, String>> bestPractices;

    public final List<Map<String, String>> personalItems;

    public final List<Map<String, String>> speakerProfiles;

    /**
     * Takes recallContext first, although equals, hashCode and toString handle it last. Every
     * argument is null-checked before any field is assigned, so a null argument fails before the
     * object is partly filled.
     */
    public RecallResult(String recallContext, List<Map<String, String>> personalItems, List<Map<String, String>> speakerProfiles, List<Map<String, String>> sceneProfiles, List<Map<String, String>> bestPractices) {
        Intrinsics.checkNotNullParameter(personalItems, "personalItems");
        Intrinsics.checkNotNullParameter(speakerProfiles, "speakerProfiles");
        Intrinsics.checkNotNullParameter(sceneProfiles, "sceneProfiles");
        Intrinsics.checkNotNullParameter(bestPractices, "bestPractices");
        Intrinsics.checkNotNullParameter(recallContext, "recallContext");
        this.personalItems = personalItems;
        this.speakerProfiles = speakerProfiles;
        this.sceneProfiles = sceneProfiles;
        this.bestPractices = bestPractices;
        this.recallContext = recallContext;
    }

    /**
     * Empty result: an empty context string and the shared Kotlin EmptyList for each list. No new
     * list is allocated per call, and none of these lists can be added to.
     */
    public RecallResult() {
        this("", (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecallResult)) {
            return false;
        }
        RecallResult that = (RecallResult) other;
        if (!Intrinsics.areEqual(this.personalItems, that.personalItems) || !Intrinsics.areEqual(this.speakerProfiles, that.speakerProfiles) || !Intrinsics.areEqual(this.sceneProfiles, that.sceneProfiles) || !Intrinsics.areEqual(this.bestPractices, that.bestPractices) || !Intrinsics.areEqual(this.recallContext, that.recallContext)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts at personalItems.hashCode() * 31 and runs through the other three lists
        // with factor 31. recallContext's hash is added last, matching the field order equals
        // uses.
        return this.recallContext.hashCode() + com.raltero.app.util.HashSteps.listField(this.bestPractices, com.raltero.app.util.HashSteps.listField(this.sceneProfiles, com.raltero.app.util.HashSteps.listField(this.speakerProfiles, this.personalItems.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("RecallResult(personalItems=").append(this.personalItems).append(", speakerProfiles=").append(this.speakerProfiles).append(", sceneProfiles=").append(this.sceneProfiles).append(", bestPractices=").append(this.bestPractices).append(", recallContext="), this.recallContext, ")");
    }
}
