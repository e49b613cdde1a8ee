/*
 * Records which backend is primary, an availability flag and a latency in milliseconds for ctyun,
 * and an optional error text. Unlike the other status types it takes error straight from the
 * caller, so error may be null or set. Equality and hashing cover all four fields.
 */
package com.raltero.app.engine.backend;

import com.raltero.app.util.HashSteps;

import support.KotlinChecks;

public final class BackendStatus {
    public final String primary;
    public final boolean ctyunAvailable;
    public final long ctyunLatencyMs;
    public final String error;
    public BackendStatus(String primary, boolean ctyunAvailable, long ctyunLatencyMs, String error) {
        super();
        this.primary = primary;
        this.ctyunAvailable = ctyunAvailable;
        this.ctyunLatencyMs = ctyunLatencyMs;
        this.error = error;
    }
    @Override
    public String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("BackendStatus(primary=").append(this.primary).append(", ctyunAvailable=")
                .append(this.ctyunAvailable).append(", ctyunLatencyMs=").append(this.ctyunLatencyMs).append(", error="), this.error, ")");
    }
    @Override
    public int hashCode() {
        // primary must not be null, since its hashCode is called directly; a null error adds 0.
        int result = this.primary.hashCode() * 31;
        result = HashSteps.booleanField(this.ctyunAvailable, result, 31);
        result = HashSteps.longField(this.ctyunLatencyMs, result, 31);
        return result + (this.error == null ? 0 : this.error.hashCode());
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackendStatus)) return false;
        BackendStatus that = (BackendStatus) other;
        if (!KotlinChecks.areEqual(this.primary, that.primary)) return false;
        if (this.ctyunAvailable != that.ctyunAvailable) return false;
        // Latency is compared exactly, so reports differing by one millisecond are unequal.
        if (this.ctyunLatencyMs != that.ctyunLatencyMs) return false;
        if (!KotlinChecks.areEqual(this.error, that.error)) return false;
        return true;
    }
}
