/*
 * Holds an immutable bundle of product research: an optional overview, five required lists of
 * points, and an optional opening angle. The constructor rejects null lists up front. equals,
 * hashCode and toString each cover all seven fields, so two bundles built from equal parts are
 * equal and hash the same.
 */
package com.raltero.app.ui;

import checks.NullChecks;

import java.util.List;

public final class SessionProductResearchData {
    public final String productOverview;
    /**
     * This and the next four lists are always non-null after construction. hashCode relies on
     * that, because it calls hashCode on them directly.
     */
    public final List keyFeatures;
    public final List capabilities;
    public final List solutions;
    public final List differentiators;
    public final List talkingPoints;
    public final String openingAngle;

    public SessionProductResearchData(String productOverview, List keyFeatures, List capabilities, List solutions, List differentiators, List talkingPoints, String openingAngle) {
        // Each list is checked under its own name before any field is assigned, so no partly
        // filled object is produced from these calls.
        NullChecks.checkNotNull(keyFeatures, "keyFeatures");
        NullChecks.checkNotNull(capabilities, "capabilities");
        NullChecks.checkNotNull(solutions, "solutions");
        NullChecks.checkNotNull(differentiators, "differentiators");
        NullChecks.checkNotNull(talkingPoints, "talkingPoints");
        // productOverview and openingAngle are not checked and may be null. equals and hashCode
        // both handle null for these two fields.
        this.productOverview = productOverview;
        this.keyFeatures = keyFeatures;
        this.capabilities = capabilities;
        this.solutions = solutions;
        this.differentiators = differentiators;
        this.talkingPoints = talkingPoints;
        this.openingAngle = openingAngle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionProductResearchData)) return false;
        SessionProductResearchData sessionProductResearchData = (SessionProductResearchData) obj;
        // Every field goes through NullChecks.areEqual. The lists are compared by the List
        // equality of whatever implementation the caller supplied, not by identity.
        return NullChecks.areEqual(this.productOverview, sessionProductResearchData.productOverview) && NullChecks.areEqual(this.keyFeatures, sessionProductResearchData.keyFeatures) && NullChecks.areEqual(this.capabilities, sessionProductResearchData.capabilities) && NullChecks.areEqual(this.solutions, sessionProductResearchData.solutions) && NullChecks.areEqual(this.differentiators, sessionProductResearchData.differentiators) && NullChecks.areEqual(this.talkingPoints, sessionProductResearchData.talkingPoints) && NullChecks.areEqual(this.openingAngle, sessionProductResearchData.openingAngle);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over all seven fields in declaration order. A null productOverview
        // or openingAngle hashes as 0. Example: if
        // every field hashes to 1, the result is 31^6 + 31^5 + ... + 31 + 1 = 917087137. Larger
        // inputs wrap on int overflow.
        return ((((((((((((this.productOverview == null ? 0 : this.productOverview.hashCode()) * 31) + this.keyFeatures.hashCode()) * 31) + this.capabilities.hashCode()) * 31) + this.solutions.hashCode()) * 31) + this.differentiators.hashCode()) * 31) + this.talkingPoints.hashCode()) * 31) + (this.openingAngle == null ? 0 : this.openingAngle.hashCode());
    }

    @Override
    public final String toString() {
        // Null optional fields print as the text null. The lists print in their own toString form.
        return "SessionProductResearchData(productOverview=" + this.productOverview + ", keyFeatures=" + this.keyFeatures + ", capabilities=" + this.capabilities + ", solutions=" + this.solutions + ", differentiators=" + this.differentiators + ", talkingPoints=" + this.talkingPoints + ", openingAngle=" + this.openingAngle + ")";
    }
}
