/*
 * A record of one history entry: session, scene, report type, summary text and a long timestamp,
 * with value-based equals, hashCode and toString.
 */
package com.raltero.app.util;

import intrinsics.NullChecks;

public final class HistoryItem {
    public final String reportType;
    public final String sceneName;
    public final String sessionId;
    public final String summary;
    public final long time;

    /**
     * Only sessionId, sceneName and reportType are passed to NullChecks.checkParameter. The rest
     * are stored as given.
     */
    public HistoryItem(String sessionId, String sceneName, String reportType, String summary, long time) {
        NullChecks.checkParameter(sessionId, "sessionId");
        NullChecks.checkParameter(sceneName, "sceneName");
        NullChecks.checkParameter(reportType, "reportType");
        this.sessionId = sessionId;
        this.sceneName = sceneName;
        this.reportType = reportType;
        this.summary = summary;
        this.time = time;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryItem)) {
            return false;
        }
        HistoryItem historyItem = (HistoryItem) obj;
        // Strings are compared in constructor order, then time with ==, so entries that differ
        // only by one tick are not equal.
        return NullChecks.equal(this.sessionId, historyItem.sessionId) && NullChecks.equal(this.sceneName, historyItem.sceneName) && NullChecks.equal(this.reportType, historyItem.reportType) && NullChecks.equal(this.summary, historyItem.summary) && this.time == historyItem.time;
    }

    public int hashCode() {
        // Long.hashCode folds time as (int)(time ^ (time >>> 32)). A time of 5 therefore
        // contributes 5, while a value above the int range mixes its high and low halves.
        return (((((((this.sessionId.hashCode() * 31) + this.sceneName.hashCode()) * 31) + this.reportType.hashCode()) * 31) + this.summary.hashCode()) * 31) + Long.hashCode(this.time);
    }

    public String toString() {
        return "HistoryItem(sessionId=" + this.sessionId + ", sceneName=" + this.sceneName + ", reportType=" + this.reportType + ", summary=" + this.summary + ", time=" + this.time + ")";
    }
}
