/*
 * Holds the outcome of comparing a remote and a local version for one model type, as an immutable
 * value. Equality and hashing cover the four stored fields. The text form also prints a
 * remoteEntry that the class never stores, so it always reads as null.
 */
package com.raltero.app.engine.asr;

import com.raltero.app.util.HashSteps;

import support.KotlinChecks;

public final class UpdateCheckResult {
    public final String modelType;
    public final boolean hasUpdate;
    public final String remoteVersion;
    public final String localVersion;
    /**
     * Stores the arguments as given, without checks; modelType must not be null because hashCode
     * calls a method on it directly.
     */
    public UpdateCheckResult(String modelType, boolean hasUpdate, String remoteVersion, String localVersion) {
        super();
        this.modelType = modelType;
        this.hasUpdate = hasUpdate;
        this.remoteVersion = remoteVersion;
        this.localVersion = localVersion;
    }
    @Override
    public String toString() {
        // The trailing remoteEntry=null is a fixed literal, not a field, so every instance prints
        // that part the same way.
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("UpdateCheckResult(modelType=").append(this.modelType).append(", hasUpdate=")
                .append(this.hasUpdate).append(", remoteVersion=").append(this.remoteVersion).append(", localVersion="), this.localVersion, ", remoteEntry=null)");
    }
    @Override
    public int hashCode() {
        // Starts from modelType and folds each later field in with multiplier 31 through
        // HashSteps, in declaration order; reordering these steps changes the resulting hash
        // values.
        int result = this.modelType.hashCode() * 31;
        result = HashSteps.booleanField(this.hasUpdate, result, 31);
        result = HashSteps.objectField(this.remoteVersion, result, 31);
        return HashSteps.objectField(this.localVersion, result, 31);
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateCheckResult)) return false;
        UpdateCheckResult that = (UpdateCheckResult) other;
        if (!KotlinChecks.areEqual(this.modelType, that.modelType)) return false;
        if (this.hasUpdate != that.hasUpdate) return false;
        if (!KotlinChecks.areEqual(this.remoteVersion, that.remoteVersion)) return false;
        if (!KotlinChecks.areEqual(this.localVersion, that.localVersion)) return false;
        // remoteEntry is always null
        if (!KotlinChecks.areEqual(null, null)) return false;
        return true;
    }
}
