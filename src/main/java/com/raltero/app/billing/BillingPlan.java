/*
 * Immutable plan definition: id, name and description, free and all-features flags, a plan type
 * string, a list of feature ids, quota and price maps, a list of PlanPrice entries and an untyped
 * promo map. equals and hashCode cover all eleven fields in declaration order, and toString prints
 * them in the same order. The constructor keeps the given collections without copying.
 */
package com.raltero.app.billing;

import com.raltero.app.util.HashSteps;

import java.util.List;
import java.util.Map;

import util.NullChecks;

public final class BillingPlan {
    public final String id;
    public final String name;
    public final String description;
    public final boolean isFree;
    public final boolean allFeatures;
    public final String planType;
    public final List<String> features;
    public final Map<String, Integer> quota;
    public final Map<String, Integer> price;
    public final List<PlanPrice> prices;
    /**
     * Raw Map with no key or value types, so readers must cast its entries themselves; it is the
     * one field that hashCode treats as possibly null.
     */
    public final Map promo;

    /**
     * No check ties features to allFeatures or price to prices; both forms are stored exactly as
     * passed.
     */
    public BillingPlan(String id, String name, String description, boolean isFree, boolean allFeatures, String planType, List<String> features, Map<String, Integer> quota, Map<String, Integer> price, List<PlanPrice> prices, Map promo) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.isFree = isFree;
        this.allFeatures = allFeatures;
        this.planType = planType;
        this.features = features;
        this.quota = quota;
        this.price = price;
        this.prices = prices;
        this.promo = promo;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BillingPlan)) {
            return false;
        }
        BillingPlan billingPlan = (BillingPlan)object;
        if (!NullChecks.areEqual(this.id, billingPlan.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.name, billingPlan.name)) {
            return false;
        }
        if (!NullChecks.areEqual(this.description, billingPlan.description)) {
            return false;
        }
        // The boolean flags are compared between the text fields, following declaration order
        // rather than grouping by type.
        if (this.isFree != billingPlan.isFree) {
            return false;
        }
        if (this.allFeatures != billingPlan.allFeatures) {
            return false;
        }
        if (!NullChecks.areEqual(this.planType, billingPlan.planType)) {
            return false;
        }
        if (!NullChecks.areEqual(this.features, billingPlan.features)) {
            return false;
        }
        if (!NullChecks.areEqual(this.quota, billingPlan.quota)) {
            return false;
        }
        if (!NullChecks.areEqual(this.price, billingPlan.price)) {
            return false;
        }
        if (!NullChecks.areEqual(this.prices, billingPlan.prices)) {
            return false;
        }
        return NullChecks.areEqual(this.promo, billingPlan.promo);
    }

    @Override
    public final int hashCode() {
        // id is dereferenced directly and must be non-null, while name, description and planType
        // go through HashSteps.objectField.
        int result = this.id.hashCode() * 31;
        result = com.raltero.app.util.HashSteps.objectField(this.name, result, 31);
        result = com.raltero.app.util.HashSteps.objectField(this.description, result, 31);
        result = com.raltero.app.util.HashSteps.booleanField(this.isFree, result, 31);
        result = com.raltero.app.util.HashSteps.booleanField(this.allFeatures, result, 31);
        result = com.raltero.app.util.HashSteps.objectField(this.planType, result, 31);
        result = HashSteps.listField(this.features, result, 31);
        result = HashSteps.mapField(this.quota, result, 31);
        result = HashSteps.mapField(this.price, result, 31);
        result = HashSteps.listField(this.prices, result, 31);
        // A null promo adds 0 instead of throwing, so a plan with no promo ends the fold with
        // result + 0.
        Map map = this.promo;
        return result + (map == null ? 0 : map.hashCode());
    }

    @Override
    public final String toString() {
        return "BillingPlan(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", isFree=" + this.isFree + ", allFeatures=" + this.allFeatures + ", planType=" + this.planType + ", features=" + this.features + ", quota=" + this.quota + ", price=" + this.price + ", prices=" + this.prices + ", promo=" + this.promo + ")";
    }
}
