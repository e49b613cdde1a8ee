/*
 * Immutable outcome of splitting: the segment list, the total duration in milliseconds and whether
 * a split happened, with equals and hashCode over all three.
 */
package com.raltero.app.engine;

import com.raltero.app.util.HashSteps;
import intrinsics.Checks;

import java.util.List;

/** 切分结果 */
public final class SplitResult {
    /**
     * The raw List doesn't fix the element type; segments is stored as passed, with no null check.
     */
    public final List segments;
    public final long totalDurationMs;
    public final boolean wasSplit;

    public SplitResult(List segments, long totalDurationMs, boolean wasSplit) {
        this.segments = segments;
        this.totalDurationMs = totalDurationMs;
        this.wasSplit = wasSplit;
    }

    @Override
    public String toString() {
        return "SplitResult(" +
            "segments=" + segments +
            ", totalDurationMs=" + totalDurationMs +
            ", wasSplit=" + wasSplit +
        ")";
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals: the list's hash times 31, then totalDurationMs
        // through HashSteps.longField, then wasSplit's hash added.
        int result = segments.hashCode() * 31;
        result = HashSteps.longField(totalDurationMs, result, 31);
        return Boolean.hashCode(wasSplit) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SplitResult)) return false;
        SplitResult that = (SplitResult) other;
        if (!Checks.areEqual(this.segments, that.segments)) return false;
        if (this.totalDurationMs != that.totalDurationMs) return false;
        if (this.wasSplit != that.wasSplit) return false;
        return true;
    }
}
