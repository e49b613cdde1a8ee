package com.raltero.app.ui;

import java.util.Map;

import util.NullChecks;

/**
 * equals, hashCode and toString cover the same seven fields in constructor order.
 */
public final class ApiLogStats {
    public final int totalCalls;
    public final int totalTokens;
    public final float successRate;
    public final int avgDurationMs;
    public final float totalCostUsd;
    public final Map callsByProvider;
    public final Map callsByType;

    /**
     * Neither map is checked. hashCode dereferences callsByType directly, so it must be non-null
     * before hashing.
     */
    public ApiLogStats(int totalCalls, int totalTokens, float successRate, int avgDurationMs, float totalCostUsd, Map callsByProvider, Map callsByType) {
        this.totalCalls = totalCalls;
        this.totalTokens = totalTokens;
        this.successRate = successRate;
        this.avgDurationMs = avgDurationMs;
        this.totalCostUsd = totalCostUsd;
        this.callsByProvider = callsByProvider;
        this.callsByType = callsByType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiLogStats)) {
            return false;
        }
        ApiLogStats apiLogStats = (ApiLogStats) obj;
        if (this.totalCalls != apiLogStats.totalCalls) {
            return false;
        }
        if (this.totalTokens != apiLogStats.totalTokens) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN, and 0.0f and -0.0f as different, unlike ==.
        if (Float.compare(this.successRate, apiLogStats.successRate) != 0) {
            return false;
        }
        if (this.avgDurationMs != apiLogStats.avgDurationMs) {
            return false;
        }
        if (Float.compare(this.totalCostUsd, apiLogStats.totalCostUsd) != 0) {
            return false;
        }
        if (!NullChecks.areEqual(this.callsByProvider, apiLogStats.callsByProvider)) {
            return false;
        }
        return NullChecks.areEqual(this.callsByType, apiLogStats.callsByType);
    }

    @Override
    public final int hashCode() {
        // The seed is Integer.hashCode(totalCalls) * 31, which is 310 for 10 calls. The other
        // fields follow in declaration order, each paired with 31.
        return this.callsByType.hashCode() + androidx.media3.common.z0_2.d(this.callsByProvider, androidx.camera.camera2.internal.n_2.b(this.totalCostUsd, androidx.camera.camera2.internal.n_2.c(this.avgDurationMs, androidx.camera.camera2.internal.n_2.b(this.successRate, androidx.camera.camera2.internal.n_2.c(this.totalTokens, Integer.hashCode(this.totalCalls) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "ApiLogStats(totalCalls=" + this.totalCalls + ", totalTokens=" + this.totalTokens + ", successRate=" + this.successRate + ", avgDurationMs=" + this.avgDurationMs + ", totalCostUsd=" + this.totalCostUsd + ", callsByProvider=" + this.callsByProvider + ", callsByType=" + this.callsByType + ")";
    }
}
