package com.raltero.app.agent;

import androidx.camera.camera2.internal.n_2;

/**
 * Counts of adopted and dismissed actions, plus the time of the most recent of each.
 */
public final class AdoptionStats {
    public final int adoptedCount;
    public final int dismissedCount;
    public final long lastAdoptedAt;
    public final long lastDismissedAt;

    // Bits set in mask keep the value of stats instead of the given argument
    public static AdoptionStats copy(AdoptionStats stats, int adoptedCount, int dismissedCount, long lastAdoptedAt, long lastDismissedAt, int mask) {
        // Example: copy(s, 5, 0, t, 0, 2 | 8 = 10) sets adoptedCount to 5 and lastAdoptedAt to t.
        // It keeps dismissedCount and lastDismissedAt from s, so the zeros passed for them are
        // ignored.
        int adopted = (mask & 1) != 0 ? stats.adoptedCount : adoptedCount;
        int dismissed = (mask & 2) != 0 ? stats.dismissedCount : dismissedCount;
        long adoptedAt = (mask & 4) != 0 ? stats.lastAdoptedAt : lastAdoptedAt;
        long dismissedAt = (mask & 8) != 0 ? stats.lastDismissedAt : lastDismissedAt;
        return new AdoptionStats(adopted, dismissed, adoptedAt, dismissedAt);
    }

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof AdoptionStats)) {
            return false;
        }
        AdoptionStats adoptionStats = (AdoptionStats) o1;
        if (this.adoptedCount != adoptionStats.adoptedCount) {
            return false;
        }
        if (this.dismissedCount != adoptionStats.dismissedCount) {
            return false;
        }
        if (this.lastAdoptedAt != adoptionStats.lastAdoptedAt) {
            return false;
        }
        return this.lastDismissedAt == adoptionStats.lastDismissedAt;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields in declaration order, the same order equals checks them.
        return Long.hashCode(this.lastDismissedAt) + n_2.d(this.lastAdoptedAt, n_2.c(this.dismissedCount, Integer.hashCode(this.adoptedCount) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdoptionStats(adoptedCount=");
        sb.append(this.adoptedCount);
        sb.append(", dismissedCount=");
        sb.append(this.dismissedCount);
        sb.append(", lastAdoptedAt=");
        sb.append(this.lastAdoptedAt);
        sb.append(", lastDismissedAt=");
        return ai.onnxruntime.a.o(sb, this.lastDismissedAt, ")");
    }

    /**
     * Counts and timestamps are stored as given, with no range check.
     */
    public AdoptionStats(int adoptedCount, int dismissedCount, long lastAdoptedAt, long lastDismissedAt) {
        this.adoptedCount = adoptedCount;
        this.dismissedCount = dismissedCount;
        this.lastAdoptedAt = lastAdoptedAt;
        this.lastDismissedAt = lastDismissedAt;
    }
}
