package com.raltero.app.viewmodel;

/**
 * Counters for one review session. Equality and hash cover all seven counts.
 */
public final class ReviewStats {
    public final int againCount;
    public final int completed;
    public final int easyCount;
    public final int goodCount;
    public final int hardCount;
    public final int masteredCount;
    public final int total;

    public ReviewStats(int total, int completed, int againCount, int hardCount, int goodCount, int easyCount, int masteredCount) {
        super();
        this.total = total;
        this.completed = completed;
        this.againCount = againCount;
        this.hardCount = hardCount;
        this.goodCount = goodCount;
        this.easyCount = easyCount;
        this.masteredCount = masteredCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReviewStats)) {
            return false;
        }
        ReviewStats other = (ReviewStats) o;
        if (this.total != other.total) {
            return false;
        }
        if (this.completed != other.completed) {
            return false;
        }
        if (this.againCount != other.againCount) {
            return false;
        }
        if (this.hardCount != other.hardCount) {
            return false;
        }
        if (this.goodCount != other.goodCount) {
            return false;
        }
        if (this.easyCount != other.easyCount) {
            return false;
        }
        return this.masteredCount == other.masteredCount;
    }

    @Override
    public final int hashCode() {
        return (((((Integer.hashCode(this.total) * 31 + Integer.hashCode(this.completed)) * 31 + Integer.hashCode(this.againCount)) * 31 + Integer.hashCode(this.hardCount)) * 31 + Integer.hashCode(this.goodCount)) * 31 + Integer.hashCode(this.easyCount)) * 31 + Integer.hashCode(this.masteredCount);
    }

    @Override
    public final String toString() {
        return "ReviewStats(total=" + this.total + ", completed=" + this.completed + ", againCount=" + this.againCount + ", hardCount=" + this.hardCount + ", goodCount=" + this.goodCount + ", easyCount=" + this.easyCount + ", masteredCount=" + this.masteredCount + ')';
    }

    // Bit 1 of mask set means total defaults to 0; all other counts start at 0.
    public ReviewStats(int total, int mask) {
        this((mask & 1) != 0 ? 0 : total, 0, 0, 0, 0, 0, 0);
    }
}
