/*
 * Immutable pair of a target and a reason, both passed to NullChecks.requireParameter before
 * assignment, with equality, hashing and text form derived from the two fields.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

public final class GuideRequest {
    public final String target;
    public final String reason;

    public GuideRequest(String target, String reason) {
        NullChecks.requireParameter(target, "target");
        NullChecks.requireParameter(reason, "reason");
        this.target = target;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GuideRequest)) {
            return false;
        }
        GuideRequest guideRequest = (GuideRequest) object;
        // Target is compared first; a mismatch returns false without looking at the reason.
        if (!NullChecks.areEqual(this.target, guideRequest.target)) {
            return false;
        }
        if (!NullChecks.areEqual(this.reason, guideRequest.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The target hash is weighted by 31 so that swapping the fields usually changes the hash:
        // target a (97) with reason b (98) gives 98 + 97 * 31 = 3105.
        return this.reason.hashCode() + (this.target.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GuideRequest(target=");
        sb.append(this.target);
        sb.append(", reason=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.reason, ")");
    }
}
