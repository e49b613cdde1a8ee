package com.raltero.app.ui;

import java.util.List;
import java.util.Map;

/**
 * Immutable holder of one member's scores. Equality and hashing cover all five fields, in the same
 * order.
 */
public final class MemberSkillSummary {
    public final double overallScore;
    public final List shortfallDimensions;
    public final Map scores;
    public final String userId;
    public final String userName;

    /**
     * The given map and list are stored as references, not copied, so later changes by the caller
     * show through these fields. Only shortfallDimensions is passed, with its parameter name, to
     * b7.a.o.
     */
    public MemberSkillSummary(String userId, String userName, Map scores, double overallScore, List shortfallDimensions) {
        b7.a.o(shortfallDimensions, "shortfallDimensions");
        this.userId = userId;
        this.userName = userName;
        this.scores = scores;
        this.overallScore = overallScore;
        this.shortfallDimensions = shortfallDimensions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemberSkillSummary)) {
            return false;
        }
        MemberSkillSummary memberSkillSummary = (MemberSkillSummary) other;
        // Double.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0, which the ==
        // operator would not.
        return b7.a.g(this.userId, memberSkillSummary.userId) && b7.a.g(this.userName, memberSkillSummary.userName) && b7.a.g(this.scores, memberSkillSummary.scores) && Double.compare(this.overallScore, memberSkillSummary.overallScore) == 0 && b7.a.g(this.shortfallDimensions, memberSkillSummary.shortfallDimensions);
    }

    @Override
    public final int hashCode() {
        // userId and shortfallDimensions have hashCode called on them directly, so a null in
        // either makes this method throw NullPointerException.
        return this.shortfallDimensions.hashCode() + androidx.compose.material3.b2_2.b(this.overallScore, androidx.media3.common.z0_2.d(this.scores, androidx.camera.camera2.internal.n_2.f(this.userName, this.userId.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output lists the fields in constructor order, for example "MemberSkillSummary(userId=…,
        // userName=…, scores=…, overallScore=…, shortfallDimensions=…)".
        StringBuilder sb = new StringBuilder("MemberSkillSummary(userId=");
        sb.append(this.userId);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", scores=");
        sb.append(this.scores);
        sb.append(", overallScore=");
        sb.append(this.overallScore);
        sb.append(", shortfallDimensions=");
        return org.apache.poi.poifs.crypt.dsig.a.f(sb, this.shortfallDimensions, ")");
    }
}
