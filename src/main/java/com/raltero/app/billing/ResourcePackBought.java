/*
 * Immutable record of one completed pack purchase: order and pack identifiers, name, amount, price
 * and a long paidAt value. equals and hashCode cover all six fields, so two records differ if any
 * field differs; the same purchase captured with another paidAt is a different value.
 */
package com.raltero.app.billing;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import textcomparison.NullChecks;

public final class ResourcePackBought {

    public final String orderId;

    public final String packId;

    public final String name;

    public final int amount;

    public final int price;

    public final long paidAt;

    public ResourcePackBought(String orderId, String packId, String name, int amount, int price, long paidAt) {

        this.orderId = orderId;

        this.packId = packId;

        this.name = name;

        this.amount = amount;

        this.price = price;

        this.paidAt = paidAt;

    }

    @Override

    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof ResourcePackBought)) return false;

        ResourcePackBought that = (ResourcePackBought) other;

        if (!NullChecks.areEqual(this.orderId, that.orderId)) return false;

        if (!NullChecks.areEqual(this.packId, that.packId)) return false;

        if (!NullChecks.areEqual(this.name, that.name)) return false;

        if (this.amount != that.amount) return false;

        if (this.price != that.price) return false;

        return this.paidAt == that.paidAt;

    }

    @Override

    public int hashCode() {

        // The hash begins with orderId's hash times 31, so orderId must be non-null before a
        // record is hashed; packId through price fold in via HashSteps.
        int n = this.orderId.hashCode() * 31;

        n = HashSteps.objectField(this.packId, n, 31);

        n = HashSteps.objectField(this.name, n, 31);

        n = HashSteps.intField(this.amount, n, 31);

        n = HashSteps.intField(this.price, n, 31);

        // paidAt is a long, so Long.hashCode folds its high and low 32 bits into one int, which is
        // then added as the last term.
        return Long.hashCode(this.paidAt) + n;

    }

    @Override

    public String toString() {

        return ToStringEnds.endWithLong(new StringBuilder("ResourcePackBought(orderId=").append(this.orderId).append(", packId=")
                .append(this.packId).append(", name=").append(this.name).append(", amount=").append(this.amount)
                .append(", price=").append(this.price).append(", paidAt="), this.paidAt, ")");

    }

}
