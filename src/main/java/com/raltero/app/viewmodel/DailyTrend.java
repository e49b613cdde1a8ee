package com.raltero.app.viewmodel;

import runtime.NullChecks;

/**
 * Per-day totals. The label and the timestamp are stored separately, and nothing here checks that
 * they agree.
 */
public final class DailyTrend {

    public final String dateLabel;
    public final long timestamp;
    public final int sessionCount;
    public final long totalDuration;
    public final int messageCount;

    public DailyTrend(String str, long j, int i, long j2, int i2) {
        this.dateLabel = str;
        this.timestamp = j;
        this.sessionCount = i;
        this.totalDuration = j2;
        this.messageCount = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyTrend)) {
            return false;
        }
        DailyTrend dailyTrend = (DailyTrend) obj;
        // All five fields must match. Two trends with the same label but different timestamps are
        // unequal.
        return NullChecks.areEqual(this.dateLabel, dailyTrend.dateLabel) && this.timestamp == dailyTrend.timestamp && this.sessionCount == dailyTrend.sessionCount && this.totalDuration == dailyTrend.totalDuration && this.messageCount == dailyTrend.messageCount;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from dateLabel and then folds in the other fields, multiplying the total
        // by 31 each time.
        int result = this.dateLabel.hashCode() * 31;
        result = (result + Long.hashCode(this.timestamp)) * 31;
        result = (result + Integer.hashCode(this.sessionCount)) * 31;
        result = (result + Long.hashCode(this.totalDuration)) * 31;
        return Integer.hashCode(this.messageCount) + result;
    }

    @Override
    public final String toString() {
        return "DailyTrend(dateLabel=" + this.dateLabel + ", timestamp=" + this.timestamp + ", sessionCount=" + this.sessionCount + ", totalDuration=" + this.totalDuration + ", messageCount=" + this.messageCount + ")";
    }
}
