/*
 * Bundles one status object per subsystem and an overall health flag into a single report, stamped
 * with its creation time. The report does not derive overallHealthy from its parts; the caller
 * decides it and passes it in. Text, equality and hashing walk every nested status, so those
 * types' own methods decide how two reports compare.
 */
package com.raltero.app.engine.backend;

import support.KotlinChecks;

public final class HealthReport {
    public final long timestamp;
    public final BackendStatus backendStatus;
    public final AsrStatus asrStatus;
    public final TtsStatus ttsStatus;
    public final VoiceprintStatus voiceprintStatus;
    public final DbStatus dbStatus;
    public final boolean overallHealthy;
    public HealthReport(BackendStatus backendStatus, AsrStatus asrStatus, TtsStatus ttsStatus, VoiceprintStatus voiceprintStatus, DbStatus dbStatus, boolean overallHealthy) {
        super();
        this.backendStatus = backendStatus;
        this.asrStatus = asrStatus;
        this.ttsStatus = ttsStatus;
        this.voiceprintStatus = voiceprintStatus;
        this.dbStatus = dbStatus;
        this.overallHealthy = overallHealthy;
        // Timestamp comes from the clock, not an argument, so two reports built from equal parts
        // in different milliseconds are not equal.
        this.timestamp = System.currentTimeMillis();
    }
    @Override
    public String toString() {
        return "HealthReport(timestamp=" + this.timestamp + ", backendStatus=" + this.backendStatus + ", asrStatus=" + this.asrStatus + ", ttsStatus=" + this.ttsStatus + ", voiceprintStatus=" + this.voiceprintStatus + ", dbStatus=" + this.dbStatus + ", overallHealthy=" + this.overallHealthy + ")";
    }
    @Override
    public int hashCode() {
        int result = Long.hashCode(this.timestamp);
        // Each nested status is dereferenced here, so none of the five may be null or hashCode
        // throws NullPointerException.
        result = (result * 31) + this.backendStatus.hashCode();
        result = (result * 31) + this.asrStatus.hashCode();
        result = (result * 31) + this.ttsStatus.hashCode();
        result = (result * 31) + this.voiceprintStatus.hashCode();
        result = (result * 31) + this.dbStatus.hashCode();
        result = (result * 31) + Boolean.hashCode(this.overallHealthy);
        return result;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HealthReport)) return false;
        HealthReport that = (HealthReport) other;
        // Comparing the timestamp first rejects reports from different moments before any nested
        // status is examined.
        if (this.timestamp != that.timestamp) return false;
        if (!KotlinChecks.areEqual(this.backendStatus, that.backendStatus)) return false;
        if (!KotlinChecks.areEqual(this.asrStatus, that.asrStatus)) return false;
        if (!KotlinChecks.areEqual(this.ttsStatus, that.ttsStatus)) return false;
        if (!KotlinChecks.areEqual(this.voiceprintStatus, that.voiceprintStatus)) return false;
        if (!KotlinChecks.areEqual(this.dbStatus, that.dbStatus)) return false;
        if (this.overallHealthy != that.overallHealthy) return false;
        return true;
    }
}
