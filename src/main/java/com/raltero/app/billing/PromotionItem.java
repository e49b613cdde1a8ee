/*
 * One entry in a promotion list: id, title, description, banner URL, and start and end times, all
 * non-null strings stored as given. The times stay as text with no parsing, so this class cannot
 * tell whether a promotion is running. equals, hashCode and toString all use the six fields in
 * declaration order.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 活动列表项。 */
public final class PromotionItem {

    @NotNull
    public final String promotionId;

    @NotNull
    public final String title;

    @NotNull
    public final String description;

    @NotNull
    public final String bannerUrl;

    @NotNull
    public final String startTime;

    @NotNull
    public final String endTime;

    /**
     * All six parameters are Strings, so the compiler does not check argument order: swapping
     * startTime and endTime compiles and stores them swapped.
     */
    public PromotionItem(@NotNull String promotionId, @NotNull String title, @NotNull String description,
                         @NotNull String bannerUrl, @NotNull String startTime, @NotNull String endTime) {
        this.promotionId = promotionId;
        this.title = title;
        this.description = description;
        this.bannerUrl = bannerUrl;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionItem)) {
            return false;
        }
        PromotionItem promotionItem = (PromotionItem) obj;
        if (!Intrinsics.areEqual(promotionId, promotionItem.promotionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, promotionItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, promotionItem.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerUrl, promotionItem.bannerUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(startTime, promotionItem.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(endTime, promotionItem.endTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each string field feeds String.hashCode into the 31-multiplier chain; for example, the
        // one-letter ids "a" and "b" start the chain at 97 and 98.
        int result = promotionId.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + description.hashCode();
        result = result * 31 + bannerUrl.hashCode();
        result = result * 31 + startTime.hashCode();
        result = result * 31 + endTime.hashCode();

        return result;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder res = new StringBuilder();

        // The id label prints promotionId. The description is printed in full, which can make the
        // text long.
        res.append("PromotionItem(id=")
           .append(promotionId)
           .append(", title=")
           .append(title)
           .append(", description=")
           .append(description)
           .append(", bannerUrl=")
           .append(bannerUrl)
           .append(", startTime=")
           .append(startTime)
           .append(", endTime=")
           .append(endTime)
           .append(")");

        return res.toString();
    }
}
