/*
 * Captures a snapshot of which engines are usable and which one is primary. A bit mask lets a
 * caller fall back to defaults for any of the four inputs. The constructor never sets error, so it
 * stays null, and as null it still takes part in the text form, equality and hashing. Two
 * snapshots with the same flags and primary engine compare equal.
 */
package com.raltero.app.engine.backend;

import com.raltero.app.util.HashSteps;

import support.KotlinChecks;

public final class AsrStatus {
    public final String primaryEngine;
    public final boolean xingchenAvailable;
    public final boolean localModelDownloaded;
    public final boolean onDeviceAvailable;
    public final String error;
    // Each set bit of defaultMask replaces the matching argument with its default value
    public AsrStatus(int defaultMask, String primaryEngine, boolean xingchenAvailable, boolean localModelDownloaded, boolean onDeviceAvailable) {
        super();
        if ((0x1 & defaultMask) != 0) {
            primaryEngine = "";
        }
        if ((0x2 & defaultMask) != 0) {
            xingchenAvailable = false;
        }
        if ((0x4 & defaultMask) != 0) {
            localModelDownloaded = false;
        }
        if ((0x8 & defaultMask) != 0) {
            onDeviceAvailable = false;
        }
        // Fields are assigned only after the mask checks, so the defaults, not the raw arguments,
        // reach them.
        this.primaryEngine = primaryEngine;
        this.xingchenAvailable = xingchenAvailable;
        this.localModelDownloaded = localModelDownloaded;
        this.onDeviceAvailable = onDeviceAvailable;
        this.error = null;
    }
    @Override
    public String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("AsrStatus(primaryEngine=").append(this.primaryEngine)
                .append(", xingchenAvailable=").append(this.xingchenAvailable).append(", localModelDownloaded=").append(this.localModelDownloaded)
                .append(", onDeviceAvailable=").append(this.onDeviceAvailable).append(", error="), this.error, ")");
    }
    @Override
    public int hashCode() {
        // primaryEngine is dereferenced directly, so it must not be null; the empty-string default
        // from bit 0x1 meets that rule.
        int result = this.primaryEngine.hashCode() * 31;
        result = HashSteps.booleanField(this.xingchenAvailable, result, 31);
        result = HashSteps.booleanField(this.localModelDownloaded, result, 31);
        result = HashSteps.booleanField(this.onDeviceAvailable, result, 31);
        // A null error adds 0 to the hash, and equals treats two null errors as matching.
        return result + (this.error == null ? 0 : this.error.hashCode());
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AsrStatus)) return false;
        AsrStatus that = (AsrStatus) other;
        if (!KotlinChecks.areEqual(this.primaryEngine, that.primaryEngine)) return false;
        if (this.xingchenAvailable != that.xingchenAvailable) return false;
        if (this.localModelDownloaded != that.localModelDownloaded) return false;
        if (this.onDeviceAvailable != that.onDeviceAvailable) return false;
        if (!KotlinChecks.areEqual(this.error, that.error)) return false;
        return true;
    }
}
