/*
 * Immutable outcome of a gift claim: a success flag, a claim id, the granted minutes and a period
 * end kept as a String, with equality and hashing over all four fields.
 */
package com.raltero.app.billing;

import util.NullChecks;

public final class AsrGiftClaimResult {
    public final boolean ok;
    public final String claimId;
    public final int minutesGranted;
    public final String periodEnd;

    /**
     * The flag is the last parameter but the first field, so positional calls must pass ok after
     * periodEnd.
     */
    public AsrGiftClaimResult(String claimId, int minutesGranted, String periodEnd, boolean ok) {
        this.ok = ok;
        this.claimId = claimId;
        this.minutesGranted = minutesGranted;
        this.periodEnd = periodEnd;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AsrGiftClaimResult)) {
            return false;
        }
        AsrGiftClaimResult asrGiftClaimResult = (AsrGiftClaimResult)object;
        if (this.ok != asrGiftClaimResult.ok) {
            return false;
        }
        if (!NullChecks.areEqual(this.claimId, asrGiftClaimResult.claimId)) {
            return false;
        }
        if (this.minutesGranted != asrGiftClaimResult.minutesGranted) {
            return false;
        }
        return NullChecks.areEqual(this.periodEnd, asrGiftClaimResult.periodEnd);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a successful result starts
        // the fold at 1231 * 31 = 38161; periodEnd is dereferenced at the end and must be
        // non-null.
        int result = Boolean.hashCode(this.ok) * 31;
        result = com.raltero.app.util.HashSteps.objectField(this.claimId, result, 31);
        result = com.raltero.app.util.HashSteps.intField(this.minutesGranted, result, 31);
        return this.periodEnd.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AsrGiftClaimResult(ok=" + this.ok + ", claimId=" + this.claimId + ", minutesGranted=" + this.minutesGranted + ", periodEnd=" + this.periodEnd + ")";
    }
}
