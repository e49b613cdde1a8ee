/*
 * Immutable description of one billable feature: its id, display name, model source and model
 * name, plus three flags for whether it is on and whether an org or a user may configure it.
 * equals checks the four strings and then the three flags. hashCode folds the same seven fields in
 * the same order.
 */
package com.raltero.app.billing;

import util.NullChecks;

public final class BillingFeature {
    public final String id;
    public final String name;
    public final String modelSource;
    public final String modelName;
    public final boolean enabled;
    public final boolean configurableByOrg;
    public final boolean configurableByUser;

    /**
     * Stores arguments unchanged; the three booleans are independent, so enabled may be false
     * while either configurable flag is true.
     */
    public BillingFeature(String id, String name, String modelSource, String modelName, boolean enabled, boolean configurableByOrg, boolean configurableByUser) {
        this.id = id;
        this.name = name;
        this.modelSource = modelSource;
        this.modelName = modelName;
        this.enabled = enabled;
        this.configurableByOrg = configurableByOrg;
        this.configurableByUser = configurableByUser;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BillingFeature)) {
            return false;
        }
        BillingFeature billingFeature = (BillingFeature)object;
        if (!NullChecks.areEqual(this.id, billingFeature.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.name, billingFeature.name)) {
            return false;
        }
        if (!NullChecks.areEqual(this.modelSource, billingFeature.modelSource)) {
            return false;
        }
        if (!NullChecks.areEqual(this.modelName, billingFeature.modelName)) {
            return false;
        }
        // The flags are compared only after all four strings match, so two features with different
        // ids never reach these checks.
        if (this.enabled != billingFeature.enabled) {
            return false;
        }
        if (this.configurableByOrg != billingFeature.configurableByOrg) {
            return false;
        }
        return this.configurableByUser == billingFeature.configurableByUser;
    }

    @Override
    public final int hashCode() {
        // id is dereferenced directly and must be non-null for hashCode; the other strings go
        // through HashSteps.objectField.
        int result = this.id.hashCode() * 31;
        result = com.raltero.app.util.HashSteps.objectField(this.name, result, 31);
        result = com.raltero.app.util.HashSteps.objectField(this.modelSource, result, 31);
        result = com.raltero.app.util.HashSteps.objectField(this.modelName, result, 31);
        result = com.raltero.app.util.HashSteps.booleanField(this.enabled, result, 31);
        result = com.raltero.app.util.HashSteps.booleanField(this.configurableByOrg, result, 31);
        // Boolean.hashCode yields 1231 or 1237, added as the final term without another multiply.
        return Boolean.hashCode(this.configurableByUser) + result;
    }

    @Override
    public final String toString() {
        return "BillingFeature(id=" + this.id + ", name=" + this.name + ", modelSource=" + this.modelSource + ", modelName=" + this.modelName + ", enabled=" + this.enabled + ", configurableByOrg=" + this.configurableByOrg + ", configurableByUser=" + this.configurableByUser + ")";
    }
}
