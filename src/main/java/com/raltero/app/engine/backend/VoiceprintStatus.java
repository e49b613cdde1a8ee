/*
 * Reports whether the voiceprint model is available. The constructor fixes profileCount at 0 and
 * error at null. Equality and hashing still include all three fields.
 */
package com.raltero.app.engine.backend;

import com.raltero.app.util.HashSteps;

import support.KotlinChecks;

public final class VoiceprintStatus {
    public final boolean modelAvailable;
    public final int profileCount;
    public final String error;
    // Bit 0 of defaultMask replaces modelAvailable with its default value
    public VoiceprintStatus(boolean modelAvailable, int defaultMask) {
        super();
        if ((0x1 & defaultMask) != 0) {
            modelAvailable = false;
        }
        this.modelAvailable = modelAvailable;
        this.profileCount = 0;
        this.error = null;
    }
    @Override
    public String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("VoiceprintStatus(modelAvailable=").append(this.modelAvailable)
                .append(", profileCount=").append(this.profileCount).append(", error="), this.error, ")");
    }
    @Override
    public int hashCode() {
        // Starts from the boolean hash, so with profileCount fixed and a null error this method
        // cannot throw.
        int result = Boolean.hashCode(this.modelAvailable) * 31;
        result = HashSteps.intField(this.profileCount, result, 31);
        return result + (this.error == null ? 0 : this.error.hashCode());
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VoiceprintStatus)) return false;
        VoiceprintStatus that = (VoiceprintStatus) other;
        if (this.modelAvailable != that.modelAvailable) return false;
        if (this.profileCount != that.profileCount) return false;
        if (!KotlinChecks.areEqual(this.error, that.error)) return false;
        return true;
    }
}
