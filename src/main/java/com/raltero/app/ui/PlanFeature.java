/*
 * Holds one immutable feature entry made of five strings, exposed both as public final fields and
 * through getters, with value equality over all five. The equals, hashCode and toString methods
 * walk the fields in the same order: id, name, category, description, quotaType.
 */
package com.raltero.app.ui;

import com.raltero.app.util.HashSteps;
import com.raltero.app.util.ToStringEnds;
import textcomparison.NullChecks;

public final class PlanFeature {

    public final String id;

    public final String name;

    public final String category;

    public final String description;

    public final String quotaType;

    /**
     * Stores the arguments as given, and none is checked for null here.
     */
    public PlanFeature(String id, String name, String category, String description, String quotaType) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.description = description;
        this.quotaType = quotaType;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getQuotaType() {
        return this.quotaType;
    }

    /**
     * Two entries are equal only when all five strings match pairwise. The class is final, so the
     * instanceof test cannot admit a subclass.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanFeature)) {
            return false;
        }
        PlanFeature planFeature = (PlanFeature) obj;
        return NullChecks.areEqual(this.id, planFeature.id) && NullChecks.areEqual(this.name, planFeature.name) && NullChecks.areEqual(this.category, planFeature.category) && NullChecks.areEqual(this.description, planFeature.description) && NullChecks.areEqual(this.quotaType, planFeature.quotaType);
    }

    /**
     * Calls hashCode directly on id and quotaType, so both must be non-null before an entry is
     * hashed, for example as a map key. The middle three fields are folded in through HashSteps
     * with multiplier 31.
     */
    public final int hashCode() {
        return this.quotaType.hashCode() + HashSteps.objectField(this.description, HashSteps.objectField(this.category, HashSteps.objectField(this.name, this.id.hashCode() * 31, 31), 31), 31);
    }

    /**
     * The output is labelled FeatureDictItem rather than PlanFeature, which matters when searching
     * logs for it.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeatureDictItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", quotaType=");
        return ToStringEnds.endWith(sb, this.quotaType, ")");
    }
}
