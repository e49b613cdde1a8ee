/*
 * One entry in a list of claimed coupons: claim and coupon ids, name, type, value in cents, claim
 * code, status, expiry and claim times, and applicable plan types. Every value except valueCents
 * is a non-null string, and status, times and plan types stay as raw text with no parsing or
 * validation. equals compares all ten fields in declaration order and hashCode mixes the same ten,
 * so equal items always share a hash.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 我的优惠券列表项。 */
public final class MyCouponItem {

    @NotNull
    public final String claimId;

    @NotNull
    public final String couponId;

    @NotNull
    public final String couponName;

    @NotNull
    public final String couponType;

    public final int valueCents;

    @NotNull
    public final String claimCode;

    /**
     * Kept as free text, and equals is case-sensitive, so two values that differ only in case make
     * the items unequal.
     */
    @NotNull
    public final String status;

    @NotNull
    public final String expiresAt;

    @NotNull
    public final String claimedAt;

    /**
     * One string rather than a list, so equals treats it as a whole: "a,b" and "b,a" differ.
     */
    @NotNull
    public final String applicablePlanTypes;

    /**
     * Nine of the ten parameters are Strings, so two swapped string arguments compile silently;
     * the fifth, valueCents, is the only int.
     */
    public MyCouponItem(@NotNull String claimId, @NotNull String couponId, @NotNull String couponName,
                        @NotNull String couponType, int valueCents, @NotNull String claimCode,
                        @NotNull String status, @NotNull String expiresAt, @NotNull String claimedAt,
                        @NotNull String applicablePlanTypes) {
        this.claimId = claimId;
        this.couponId = couponId;
        this.couponName = couponName;
        this.couponType = couponType;
        this.valueCents = valueCents;
        this.claimCode = claimCode;
        this.status = status;
        this.expiresAt = expiresAt;
        this.claimedAt = claimedAt;
        this.applicablePlanTypes = applicablePlanTypes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyCouponItem)) {
            return false;
        }
        MyCouponItem myCouponItem = (MyCouponItem) obj;
        if (!Intrinsics.areEqual(claimId, myCouponItem.claimId)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponId, myCouponItem.couponId)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponName, myCouponItem.couponName)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponType, myCouponItem.couponType)) {
            return false;
        }
        if (valueCents != myCouponItem.valueCents) {
            return false;
        }
        if (!Intrinsics.areEqual(claimCode, myCouponItem.claimCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, myCouponItem.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(expiresAt, myCouponItem.expiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(claimedAt, myCouponItem.claimedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(applicablePlanTypes, myCouponItem.applicablePlanTypes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // claimId leads the hash, but all ten fields count, so two entries with the same claimId
        // and a different status hash differently.
        int res = claimId.hashCode();
        res = res * 31 + couponId.hashCode();
        res = res * 31 + couponName.hashCode();
        res = res * 31 + couponType.hashCode();
        res = res * 31 + Integer.hashCode(valueCents);
        res = res * 31 + claimCode.hashCode();
        res = res * 31 + status.hashCode();
        res = res * 31 + expiresAt.hashCode();
        res = res * 31 + claimedAt.hashCode();
        res = res * 31 + applicablePlanTypes.hashCode();

        return res;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder res = new StringBuilder();

        // Prints every field including claimCode, so logging this object writes the code out in
        // full.
        res.append("MyCouponItem(claimId=")
           .append(claimId)
           .append(", couponId=")
           .append(couponId)
           .append(", couponName=")
           .append(couponName)
           .append(", couponType=")
           .append(couponType)
           .append(", valueCents=")
           .append(valueCents)
           .append(", claimCode=")
           .append(claimCode)
           .append(", status=")
           .append(status)
           .append(", expiresAt=")
           .append(expiresAt)
           .append(", claimedAt=")
           .append(claimedAt)
           .append(", applicablePlanTypes=")
           .append(applicablePlanTypes)
           .append(")");

        return res.toString();
    }
}
