/*
 * Immutable holder for a detection outcome: a region list, a subject string and the top score,
 * with value equality over all three fields.
 */
package com.raltero.app.engine;

import java.util.List;
import java.util.Objects;

/**
 * 检测结果。
 *
 * @property regions     检测到的区域列表
 * @property subject     分析目标主体
 * @property maxScore    最高分数
 */
public final class DetectionResult {
    public final List regions;
    public final String subject;
    public final int maxScore;

    /**
     * Arguments come in the reverse of field order: maxScore first, regions last.
     */
    public DetectionResult(int maxScore, String subject, List regions) {
        this.regions = regions;
        this.subject = subject;
        this.maxScore = maxScore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetectionResult)) {
            return false;
        }
        DetectionResult result = (DetectionResult) other;
        if (!Objects.equals(regions, result.regions)) {
            return false;
        }
        if (!Objects.equals(subject, result.subject)) {
            return false;
        }
        return maxScore == result.maxScore;
    }

    @Override
    public final int hashCode() {
        // regions is hashed by calling its hashCode directly, so hashCode needs a non-null list;
        // equal lists with the same subject and score give equal hashes, matching equals.
        int result = regions.hashCode() * 31;
        result = com.raltero.app.util.HashSteps.objectField(subject, result, 31);
        return Integer.hashCode(maxScore) + result;
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWithInt(new StringBuilder("DetectionResult(regions=").append(regions).append(", subject=")
                .append(subject).append(", maxScore="), maxScore, ")");
    }
}
