/*
 * Value holder for one meeting session: its ids, creation time, summary text and two string lists
 * of decisions and key points. The constructor stores every argument directly, and equals,
 * hashCode and toString all cover all six fields, so two groups built from equal values behave as
 * the same key in hash-based collections.
 */
package com.raltero.app.viewmodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MeetingGroup {
    public final String sessionId;
    public final String sceneName;
    public final long createdAt;
    public final String summary;
    public final List<java.lang.String> decisions;
    public final List<java.lang.String> keyPoints;

    public MeetingGroup(java.lang.String sessionId,
    java.lang.String sceneName, long createdAt,
    java.lang.String summary,
    ArrayList<java.lang.String> decisions,
    ArrayList<java.lang.String> keyPoints) {
        super();
        this.sessionId = sessionId;
        this.sceneName = sceneName;
        this.createdAt = createdAt;
        this.summary = summary;
        // The caller's lists are kept as-is rather than copied, so later changes to them show
        // through here and change this object's equals and hashCode.
        this.decisions = decisions;
        this.keyPoints = keyPoints;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingGroup)) {
            return false;
        }
        MeetingGroup group = (MeetingGroup) other;
        if (!Objects.equals(sessionId, group.sessionId)) {
            return false;
        }
        if (!Objects.equals(sceneName, group.sceneName)) {
            return false;
        }
        if (createdAt != group.createdAt) {
            return false;
        }
        if (!Objects.equals(summary, group.summary)) {
            return false;
        }
        // List equality compares element by element in order, so the same decisions in another
        // order make two groups unequal.
        if (!Objects.equals(decisions, group.decisions)) {
            return false;
        }
        if (!Objects.equals(keyPoints, group.keyPoints)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Folds the six field hashes with multiplier 31; if every field hash were 1 the steps give
        // 31, 992, 30783, 954304, 29583455 and finally 29583456. Each field must be non-null here.
        int result = sessionId.hashCode() * 31;
        result = (sceneName.hashCode() + result) * 31;
        result = (Long.hashCode(createdAt) + result) * 31;
        result = (summary.hashCode() + result) * 31;
        result = (decisions.hashCode() + result) * 31;
        return keyPoints.hashCode() + result;
    }

    @java.lang.Override()
    public final String toString() {
        return new StringBuilder("MeetingGroup(sessionId=").append(sessionId).append(", sceneName=").append(sceneName)
                .append(", createdAt=").append(createdAt).append(", summary=").append(summary)
                .append(", decisions=").append(decisions).append(", keyPoints=").append(keyPoints).append(")")
                .toString();
    }
}
