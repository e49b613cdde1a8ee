/*
 * Immutable bill snapshot for one month string: a subscription, a map of remaining quota by string
 * key, lists of usage and bought resource packs, and a currency string. equals and hashCode cover
 * the six fields in declaration order. The constructor keeps the passed collections without
 * copying, so later changes to them alter equality.
 */
package com.raltero.app.billing;

import com.raltero.app.util.HashSteps;

import java.util.List;
import java.util.Map;

import util.NullChecks;

public final class BillData {
    public final String month;
    public final MySubscription subscription;
    public final Map<String, Integer> quotaRemaining;
    public final List<UsageItem> usage;
    public final List<ResourcePackBought> resourcePacks;
    public final String currency;

    public BillData(String month, MySubscription subscription, Map<String, Integer> quotaRemaining, List<UsageItem> usage, List<ResourcePackBought> resourcePacks, String currency) {
        this.month = month;
        this.subscription = subscription;
        this.quotaRemaining = quotaRemaining;
        this.usage = usage;
        this.resourcePacks = resourcePacks;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // A null argument fails this instanceof test and returns false before the cast below.
        if (!(object instanceof BillData)) {
            return false;
        }
        BillData billData = (BillData)object;
        if (!NullChecks.areEqual(this.month, billData.month)) {
            return false;
        }
        if (!NullChecks.areEqual(this.subscription, billData.subscription)) {
            return false;
        }
        if (!NullChecks.areEqual(this.quotaRemaining, billData.quotaRemaining)) {
            return false;
        }
        if (!NullChecks.areEqual(this.usage, billData.usage)) {
            return false;
        }
        if (!NullChecks.areEqual(this.resourcePacks, billData.resourcePacks)) {
            return false;
        }
        return NullChecks.areEqual(this.currency, billData.currency);
    }

    @Override
    public final int hashCode() {
        // month, subscription and currency are dereferenced directly, so hashCode needs all three
        // to be non-null; the step for subscription is written inline as (hash + result) * 31.
        int result = this.month.hashCode() * 31;
        result = (this.subscription.hashCode() + result) * 31;
        // The map and list fields use their own HashSteps helpers, each taking the running result
        // and the multiplier 31.
        result = HashSteps.mapField(this.quotaRemaining, result, 31);
        result = HashSteps.listField(this.usage, result, 31);
        result = HashSteps.listField(this.resourcePacks, result, 31);
        return this.currency.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "BillData(month=" + this.month + ", subscription=" + this.subscription + ", quotaRemaining=" + this.quotaRemaining + ", usage=" + this.usage + ", resourcePacks=" + this.resourcePacks + ", currency=" + this.currency + ")";
    }
}
