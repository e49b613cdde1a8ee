/*
 * One entry in a notification list: id, title, content, a type string, three linked values (a URL,
 * a promotion id and a coupon id), a sort order, a read flag, and start and end times as longs.
 * The constructor stores each value without checks, so the time window, sort order and links are
 * whatever the caller supplies. equals, hashCode and toString each cover all eleven fields in the
 * same order, with notificationId first.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 消息列表项。 */
public final class NotificationItem {

    @NotNull
    public final String notificationId;

    @NotNull
    public final String title;

    @NotNull
    public final String content;

    @NotNull
    public final String notifType;

    /**
     * Marked NotNull, so an item with no link still carries some string here rather than null; the
     * same holds for the two linked ids.
     */
    @NotNull
    public final String linkedUrl;

    @NotNull
    public final String linkedPromotionId;

    @NotNull
    public final String linkedCouponId;

    /**
     * Only stored: nothing in this class sorts by it. It also takes part in equals, so an item
     * that differs only in sortOrder is unequal.
     */
    public final int sortOrder;

    /**
     * Part of equals and hashCode, and final, so a read copy is a new object unequal to the unread
     * one, and a set or map keyed on items treats the two as different entries.
     */
    public final boolean isRead;

    /**
     * Kept as a raw long with no unit conversion, and startTime is never checked to be before
     * endTime.
     */
    public final long startTime;

    public final long endTime;

    public NotificationItem(@NotNull String notificationId, @NotNull String title, @NotNull String content,
                            @NotNull String notifType, @NotNull String linkedUrl,
                            @NotNull String linkedPromotionId, @NotNull String linkedCouponId,
                            int sortOrder, boolean isRead, long startTime, long endTime) {
        this.notificationId = notificationId;
        this.title = title;
        this.content = content;
        this.notifType = notifType;
        this.linkedUrl = linkedUrl;
        this.linkedPromotionId = linkedPromotionId;
        this.linkedCouponId = linkedCouponId;
        this.sortOrder = sortOrder;
        this.isRead = isRead;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationItem)) {
            return false;
        }
        NotificationItem notificationItem = (NotificationItem) obj;
        if (!Intrinsics.areEqual(notificationId, notificationItem.notificationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, notificationItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, notificationItem.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(notifType, notificationItem.notifType)) {
            return false;
        }
        if (!Intrinsics.areEqual(linkedUrl, notificationItem.linkedUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(linkedPromotionId, notificationItem.linkedPromotionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(linkedCouponId, notificationItem.linkedCouponId)) {
            return false;
        }
        if (sortOrder != notificationItem.sortOrder) {
            return false;
        }
        if (isRead != notificationItem.isRead) {
            return false;
        }
        if (startTime != notificationItem.startTime) {
            return false;
        }
        if (endTime != notificationItem.endTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = notificationId.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + content.hashCode();
        result = result * 31 + notifType.hashCode();
        result = result * 31 + linkedUrl.hashCode();
        result = result * 31 + linkedPromotionId.hashCode();
        result = result * 31 + linkedCouponId.hashCode();
        result = result * 31 + Integer.hashCode(sortOrder);
        result = result * 31 + Boolean.hashCode(isRead);
        // Example: startTime 1 and endTime 2 go through Long.hashCode, which for small
        // non-negative values returns the value itself, so they add 1 and then 2 at their steps.
        result = result * 31 + Long.hashCode(startTime);
        result = result * 31 + Long.hashCode(endTime);

        return result;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder res = new StringBuilder();

        // The id label prints notificationId.
        res.append("NotificationItem(id=")
           .append(notificationId)
           .append(", title=")
           .append(title)
           .append(", content=")
           .append(content)
           .append(", notifType=")
           .append(notifType)
           .append(", linkedUrl=")
           .append(linkedUrl)
           .append(", linkedPromotionId=")
           .append(linkedPromotionId)
           .append(", linkedCouponId=")
           .append(linkedCouponId)
           .append(", sortOrder=")
           .append(sortOrder)
           .append(", isRead=")
           .append(isRead)
           .append(", startTime=")
           .append(startTime)
           .append(", endTime=")
           .append(endTime)
           .append(")");

        return res.toString();
    }
}
