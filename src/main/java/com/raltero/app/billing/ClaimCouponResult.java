/*
 * Pair of strings returned from a coupon claim: the claim code and the coupon name, both stored as
 * given. equals and hashCode use both strings, claimCode first, so two results with the same code
 * but another name are unequal.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 领取优惠券结果。 */
public final class ClaimCouponResult {

    @NotNull
    public final String claimCode;

    @NotNull
    public final String couponName;

    public ClaimCouponResult(@NotNull String claimCode, @NotNull String couponName) {
        this.claimCode = claimCode;
        this.couponName = couponName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClaimCouponResult)) {
            return false;
        }
        ClaimCouponResult claimCouponResult = (ClaimCouponResult) obj;
        if (!Intrinsics.areEqual(claimCode, claimCouponResult.claimCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponName, claimCouponResult.couponName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: claimCode "A" (hash 65) and couponName "B" (hash 66) give 65 * 31 + 66 = 2081.
        int result = claimCode.hashCode();
        result = result * 31 + couponName.hashCode();

        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Produces ClaimCouponResult(claimCode=..., couponName=...), with both strings printed in
        // full.
        StringBuilder res = new StringBuilder();

        res.append("ClaimCouponResult(claimCode=")
           .append(claimCode)
           .append(", couponName=")
           .append(couponName)
           .append(")");

        return res.toString();
    }
}
