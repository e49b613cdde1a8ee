package com.raltero.app.ui;

import com.raltero.app.data.CustomerProfileMemory;
import com.raltero.app.data.VoiceprintInfo;

import androidx.compose.material3.b2_2;
import intrinsics.Checks;

import java.util.List;

/**
 * One row pairing a voiceprint with an optional profile, a recent list and a total count. Equality
 * and hashing cover all four.
 */
public final class CustomerMemoryRow {
    public final VoiceprintInfo voiceprint;
    public final CustomerProfileMemory profile;
    public final List recent;
    /**
     * totalCount is passed in separately from recent, so nothing here ties it to recent.size().
     */
    public final int totalCount;

    public CustomerMemoryRow(VoiceprintInfo voiceprintInfo, CustomerProfileMemory customerProfileMemory, List list, int i) {
        this.voiceprint = voiceprintInfo;
        this.profile = customerProfileMemory;
        this.recent = list;
        this.totalCount = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerMemoryRow)) {
            return false;
        }
        CustomerMemoryRow customerMemoryRow = (CustomerMemoryRow) obj;
        return Checks.areEqual(this.voiceprint, customerMemoryRow.voiceprint) && Checks.areEqual(this.profile, customerMemoryRow.profile) && Checks.areEqual(this.recent, customerMemoryRow.recent) && this.totalCount == customerMemoryRow.totalCount;
    }

    public final int hashCode() {
        // voiceprint is dereferenced for hashing and must be non-null. A null profile hashes as 0.
        int hashCode = this.voiceprint.hashCode() * 31;
        CustomerProfileMemory customerProfileMemory = this.profile;
        return Integer.hashCode(this.totalCount) + b2_2.d(this.recent, (hashCode + (customerProfileMemory == null ? 0 : customerProfileMemory.hashCode())) * 31, 31);
    }

    public final String toString() {
        // The voiceprint appears under the label "vp", not its field name.
        return "CustomerMemoryRow(vp=" + this.voiceprint + ", profile=" + this.profile + ", recent=" + this.recent + ", totalCount=" + this.totalCount + ")";
    }
}
