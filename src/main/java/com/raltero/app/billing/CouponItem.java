/*
 * One entry in a coupon listing: id, name and type strings, a value in cents, four quota counters
 * (total, claimed, per-user limit, remaining), a userClaimed flag, and start and end times kept as
 * strings. Every field is final and set once by the constructor with no checks, so the counters
 * are never checked against each other. equals, hashCode and toString all walk the same eleven
 * fields in declaration order.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 优惠券列表项。 */
public final class CouponItem {

    @NotNull
    public final String couponId;

    @NotNull
    public final String couponName;

    @NotNull
    public final String couponType;

    public final int valueCents;

    public final int totalQuota;

    public final int claimedCount;

    public final int perUserLimit;

    /**
     * Stored as supplied: with totalQuota 100 and claimedCount 40, nothing forces this value to be
     * 60.
     */
    public final int remainingCount;

    public final boolean userClaimed;

    /**
     * Times are opaque strings here, and equals compares them character by character, so the same
     * instant written in two formats counts as different.
     */
    @NotNull
    public final String startTime;

    @NotNull
    public final String endTime;

    /**
     * Five int parameters sit next to each other, from valueCents to remainingCount, so a swapped
     * pair still compiles and callers must keep this order.
     */
    public CouponItem(@NotNull String couponId, @NotNull String couponName, @NotNull String couponType,
                      int valueCents, int totalQuota, int claimedCount, int perUserLimit,
                      int remainingCount, boolean userClaimed, @NotNull String startTime,
                      @NotNull String endTime) {
        this.couponId = couponId;
        this.couponName = couponName;
        this.couponType = couponType;
        this.valueCents = valueCents;
        this.totalQuota = totalQuota;
        this.claimedCount = claimedCount;
        this.perUserLimit = perUserLimit;
        this.remainingCount = remainingCount;
        this.userClaimed = userClaimed;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponItem)) {
            return false;
        }
        CouponItem couponItem = (CouponItem) obj;
        if (!Intrinsics.areEqual(couponId, couponItem.couponId)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponName, couponItem.couponName)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponType, couponItem.couponType)) {
            return false;
        }
        if (valueCents != couponItem.valueCents) {
            return false;
        }
        if (totalQuota != couponItem.totalQuota) {
            return false;
        }
        if (claimedCount != couponItem.claimedCount) {
            return false;
        }
        if (perUserLimit != couponItem.perUserLimit) {
            return false;
        }
        if (remainingCount != couponItem.remainingCount) {
            return false;
        }
        if (userClaimed != couponItem.userClaimed) {
            return false;
        }
        if (!Intrinsics.areEqual(startTime, couponItem.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(endTime, couponItem.endTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each int field enters the hash as its own value, since Integer.hashCode(v) is v; for
        // example, valueCents 500 adds 500 at its step before the later multiplications.
        int result = couponId.hashCode();
        result = result * 31 + couponName.hashCode();
        result = result * 31 + couponType.hashCode();
        result = result * 31 + Integer.hashCode(valueCents);
        result = result * 31 + Integer.hashCode(totalQuota);
        result = result * 31 + Integer.hashCode(claimedCount);
        result = result * 31 + Integer.hashCode(perUserLimit);
        result = result * 31 + Integer.hashCode(remainingCount);
        result = result * 31 + Boolean.hashCode(userClaimed);
        result = result * 31 + startTime.hashCode();
        result = result * 31 + endTime.hashCode();

        return result;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder res = new StringBuilder();

        // The prefix prints couponId under the label id rather than couponId, so anything that
        // reads this text should look for id=.
        res.append("CouponItem(id=")
           .append(couponId)
           .append(", name=")
           .append(couponName)
           .append(", couponType=")
           .append(couponType)
           .append(", valueCents=")
           .append(valueCents)
           .append(", totalQuota=")
           .append(totalQuota)
           .append(", claimedCount=")
           .append(claimedCount)
           .append(", perUserLimit=")
           .append(perUserLimit)
           .append(", remainingCount=")
           .append(remainingCount)
           .append(", userClaimed=")
           .append(userClaimed)
           .append(", startTime=")
           .append(startTime)
           .append(", endTime=")
           .append(endTime)
           .append(")");

        return res.toString();
    }
}
