/*
 * Captures which speech-output engines are usable and which is primary. A leading bit mask lets a
 * caller reset any of the four inputs to the empty string or false. The constructor never sets
 * error, so it always stays null. Text, equality and hashing cover all five fields.
 */
package com.raltero.app.engine.backend;

import com.raltero.app.util.HashSteps;

import support.KotlinChecks;

public final class TtsStatus {
    public final String primaryEngine;
    public final boolean xingchenAvailable;
    public final boolean androidAvailable;
    public final boolean qcloudAvailable;
    public final String error;
    // Each set bit of defaultMask replaces the matching argument with its default value
    public TtsStatus(int defaultMask, String primaryEngine, boolean xingchenAvailable, boolean androidAvailable, boolean qcloudAvailable) {
        super();
        if ((0x1 & defaultMask) != 0) {
            primaryEngine = "";
        }
        if ((0x2 & defaultMask) != 0) {
            xingchenAvailable = false;
        }
        if ((0x4 & defaultMask) != 0) {
            androidAvailable = false;
        }
        if ((0x8 & defaultMask) != 0) {
            qcloudAvailable = false;
        }
        // Fields are assigned only after the mask checks, so defaults override the raw arguments.
        this.primaryEngine = primaryEngine;
        this.xingchenAvailable = xingchenAvailable;
        this.androidAvailable = androidAvailable;
        this.qcloudAvailable = qcloudAvailable;
        this.error = null;
    }
    @Override
    public String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("TtsStatus(primaryEngine=").append(this.primaryEngine)
                .append(", xingchenAvailable=").append(this.xingchenAvailable).append(", androidAvailable=").append(this.androidAvailable)
                .append(", qcloudAvailable=").append(this.qcloudAvailable).append(", error="), this.error, ")");
    }
    @Override
    public int hashCode() {
        // primaryEngine is dereferenced directly and must not be null; a null error adds 0.
        int result = this.primaryEngine.hashCode() * 31;
        result = HashSteps.booleanField(this.xingchenAvailable, result, 31);
        result = HashSteps.booleanField(this.androidAvailable, result, 31);
        result = HashSteps.booleanField(this.qcloudAvailable, result, 31);
        return result + (this.error == null ? 0 : this.error.hashCode());
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TtsStatus)) return false;
        TtsStatus that = (TtsStatus) other;
        if (!KotlinChecks.areEqual(this.primaryEngine, that.primaryEngine)) return false;
        if (this.xingchenAvailable != that.xingchenAvailable) return false;
        if (this.androidAvailable != that.androidAvailable) return false;
        if (this.qcloudAvailable != that.qcloudAvailable) return false;
        if (!KotlinChecks.areEqual(this.error, that.error)) return false;
        return true;
    }
}
