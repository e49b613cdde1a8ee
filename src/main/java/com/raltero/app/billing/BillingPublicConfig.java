/*
 * Holder with final fields for the public billing settings: a payment page address, two payment
 * channel switches, a promo banner string, a free-tier switch, and lists of features, plans and
 * resource packs. The constructor stores every argument as given, with no checks or copies, so the
 * three lists are the caller's own objects. getBillingMapped works out payability from the payment
 * page address alone. equals, hashCode and toString cover the same eight fields in the same order,
 * so any field added later has to join all three.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/** 公开计费配置。 */
public final class BillingPublicConfig {

    @NotNull
    public final String paymentPageUrl;

    public final boolean wechatPayEnabled;

    public final boolean alipayEnabled;

    @NotNull
    public final String promoBanner;

    public final boolean freeTierEnabled;

    /**
     * Raw List with no element type, so each element's own equals, hashCode and toString decide
     * how this config compares and prints.
     */
    @NotNull
    public final List features;

    @NotNull
    public final List<BillingPlan> plans;

    @NotNull
    public final List<ResourcePack> resourcePacks;

    public BillingPublicConfig(@NotNull String paymentPageUrl, boolean wechatPayEnabled, boolean alipayEnabled,
                               @NotNull String promoBanner, boolean freeTierEnabled, @NotNull List features,
                               @NotNull List<BillingPlan> plans, @NotNull List<ResourcePack> resourcePacks) {
        this.paymentPageUrl = paymentPageUrl;
        this.wechatPayEnabled = wechatPayEnabled;
        this.alipayEnabled = alipayEnabled;
        this.promoBanner = promoBanner;
        this.freeTierEnabled = freeTierEnabled;
        this.features = features;
        this.plans = plans;
        this.resourcePacks = resourcePacks;
    }

    /** Whether plans can be paid: the backend names a payment page (payment is H5 only). */
    public final boolean getBillingMapped() {
        // An empty address gives false and any other value gives true, even a single space.
        return !paymentPageUrl.isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingPublicConfig)) {
            return false;
        }
        BillingPublicConfig billingPublicConfig = (BillingPublicConfig) obj;
        // Intrinsics.areEqual is null-safe equality that falls back to String.equals when both
        // sides are non-null; the later string and list checks work the same way.
        if (!Intrinsics.areEqual(paymentPageUrl, billingPublicConfig.paymentPageUrl)) {
            return false;
        }
        if (wechatPayEnabled != billingPublicConfig.wechatPayEnabled) {
            return false;
        }
        if (alipayEnabled != billingPublicConfig.alipayEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(promoBanner, billingPublicConfig.promoBanner)) {
            return false;
        }
        if (freeTierEnabled != billingPublicConfig.freeTierEnabled) {
            return false;
        }
        // Lists are compared with List.equals, so order matters: the same plans in another order
        // make two configs unequal.
        if (!Intrinsics.areEqual(features, billingPublicConfig.features)) {
            return false;
        }
        if (!Intrinsics.areEqual(plans, billingPublicConfig.plans)) {
            return false;
        }
        if (!Intrinsics.areEqual(resourcePacks, billingPublicConfig.resourcePacks)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result1 = paymentPageUrl.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false; each step multiplies by 31 and
        // adds, and int overflow wraps silently.
        result1 = result1 * 31 + Boolean.hashCode(wechatPayEnabled);
        result1 = result1 * 31 + Boolean.hashCode(alipayEnabled);
        result1 = result1 * 31 + promoBanner.hashCode();
        result1 = result1 * 31 + Boolean.hashCode(freeTierEnabled);
        result1 = result1 * 31 + features.hashCode();
        result1 = result1 * 31 + plans.hashCode();
        result1 = result1 * 31 + resourcePacks.hashCode();

        return result1;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder res = new StringBuilder();

        res.append("BillingPublicConfig(paymentPageUrl=")
           .append(paymentPageUrl)
           .append(", wechatPayEnabled=")
           .append(wechatPayEnabled)
           .append(", alipayEnabled=")
           .append(alipayEnabled)
           .append(", promoBanner=")
           .append(promoBanner)
           .append(", freeTierEnabled=")
           .append(freeTierEnabled)
           .append(", features=")
           .append(features)
           .append(", plans=")
           .append(plans)
           .append(", resourcePacks=")
           .append(resourcePacks)
           .append(")");

        return res.toString();
    }
}
