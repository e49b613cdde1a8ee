/*
 * Price entry for one billing cycle: a cycle string, current and original prices in cents, and two
 * amounts (aiMinutes and imageCount), all stored as given. equals and hashCode use all five
 * fields, so two prices for the same cycle with different amounts are unequal.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 套餐周期价格。 */
public final class PlanPrice {

    @NotNull
    public final String cycle;

    public final int priceCents;

    /**
     * Never compared with priceCents here; a higher, lower or equal value is stored the same way,
     * so any display of a discount has to compare the two itself.
     */
    public final int originalPriceCents;

    public final int aiMinutes;

    public final int imageCount;

    public PlanPrice(@NotNull String cycle, int priceCents, int originalPriceCents, int aiMinutes, int imageCount) {
        this.cycle = cycle;
        this.priceCents = priceCents;
        this.originalPriceCents = originalPriceCents;
        this.aiMinutes = aiMinutes;
        this.imageCount = imageCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanPrice)) {
            return false;
        }
        PlanPrice planPrice = (PlanPrice) obj;
        if (!Intrinsics.areEqual(cycle, planPrice.cycle)) {
            return false;
        }
        if (priceCents != planPrice.priceCents) {
            return false;
        }
        if (originalPriceCents != planPrice.originalPriceCents) {
            return false;
        }
        if (aiMinutes != planPrice.aiMinutes) {
            return false;
        }
        if (imageCount != planPrice.imageCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with cycle hash h, priceCents 100 and originalPriceCents 200 give (h * 31 +
        // 100) * 31 + 200, and the two amounts are then mixed in the same way.
        int res = cycle.hashCode();
        res = res * 31 + Integer.hashCode(priceCents);
        res = res * 31 + Integer.hashCode(originalPriceCents);
        res = res * 31 + Integer.hashCode(aiMinutes);
        res = res * 31 + Integer.hashCode(imageCount);

        return res;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder res = new StringBuilder();

        res.append("PlanPrice(cycle=")
           .append(cycle)
           .append(", priceCents=")
           .append(priceCents)
           .append(", originalPriceCents=")
           .append(originalPriceCents)
           .append(", aiMinutes=")
           .append(aiMinutes)
           .append(", imageCount=")
           .append(imageCount)
           .append(")");

        return res.toString();
    }
}
