/*
 * Snapshot of subscription state: a subscribed flag, an optional plan id, an all-features flag, a
 * feature list, two string-to-integer maps for current and total quota, and a long expiry.
 * copyWithQuota builds a new snapshot with a new current-quota map and carries every other field
 * over by reference, so features and quotaTotal stay shared between the old and new objects.
 * planId is the only nullable field, and both equals and hashCode handle its null case.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 当前订阅状态（含配额）。 */
public final class MySubscription {

    public final boolean subscribed;

    @Nullable
    public final String planId;

    public final boolean allFeatures;

    @NotNull
    public final List<String> features;

    @NotNull
    public final Map<String, Integer> quota;

    @NotNull
    public final Map<String, Integer> quotaTotal;

    public final long expiresAt;

    public MySubscription(boolean subscribed, @Nullable String planId, boolean allFeatures,
                          @NotNull List<String> features, @NotNull Map<String, Integer> quota, @NotNull Map<String, Integer> quotaTotal,
                          long expiresAt) {
        this.subscribed = subscribed;
        this.planId = planId;
        this.allFeatures = allFeatures;
        this.features = features;
        this.quota = quota;
        this.quotaTotal = quotaTotal;
        this.expiresAt = expiresAt;
    }

    /** 替换配额后的副本。 */
    public static MySubscription copyWithQuota(MySubscription mySubscription, LinkedHashMap<String, Integer> quota) {
        boolean subscribed = mySubscription.subscribed;
        String planId = mySubscription.planId;
        boolean allFeatures = mySubscription.allFeatures;
        long expiresAt = mySubscription.expiresAt;
        List<String> features = mySubscription.features;
        Map<String, Integer> quotaTotal = mySubscription.quotaTotal;
        return new MySubscription(subscribed, planId, allFeatures, features, quota, quotaTotal, expiresAt);
    }

    /**
     * Returns the stored map itself, so a caller that modifies it changes this object and every
     * copy made by copyWithQuota.
     */
    public final Map<String, Integer> getQuotaTotal() {
        return quotaTotal;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MySubscription)) {
            return false;
        }
        MySubscription mySubscription = (MySubscription) obj;
        if (subscribed != mySubscription.subscribed) {
            return false;
        }
        if (!Intrinsics.areEqual(planId, mySubscription.planId)) {
            return false;
        }
        if (allFeatures != mySubscription.allFeatures) {
            return false;
        }
        if (!Intrinsics.areEqual(features, mySubscription.features)) {
            return false;
        }
        // Maps compare by entries regardless of iteration order, so a LinkedHashMap equals any
        // other map with the same entries.
        if (!Intrinsics.areEqual(quota, mySubscription.quota)) {
            return false;
        }
        if (!Intrinsics.areEqual(quotaTotal, mySubscription.quotaTotal)) {
            return false;
        }
        if (expiresAt != mySubscription.expiresAt) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(subscribed);
        // A null planId contributes 0 instead of throwing.
        int result1 = result * 31 + (planId == null ? 0 : planId.hashCode());
        result1 = result1 * 31 + Boolean.hashCode(allFeatures);
        result1 = result1 * 31 + features.hashCode();
        result1 = result1 * 31 + quota.hashCode();
        result1 = result1 * 31 + quotaTotal.hashCode();
        // Long.hashCode folds the high and low 32 bits together with XOR; for example, an
        // expiresAt of 5 adds 5.
        result1 = result1 * 31 + Long.hashCode(expiresAt);

        return result1;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder res = new StringBuilder();

        res.append("MySubscription(subscribed=")
           .append(subscribed)
           .append(", planId=")
           .append(planId)
           .append(", allFeatures=")
           .append(allFeatures)
           .append(", features=")
           .append(features)
           .append(", quota=")
           .append(quota)
           .append(", quotaTotal=")
           .append(quotaTotal)
           .append(", expiresAt=")
           .append(expiresAt)
           .append(")");

        return res.toString();
    }
}
