/*
 * Immutable value record for a purchasable pack, holding identity, label, type, amount and price
 * in public final fields. equals, hashCode and toString all cover the same five fields in the same
 * order, so two packs built from equal values compare equal and hash alike.
 */
package com.raltero.app.billing;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import textcomparison.NullChecks;

public final class ResourcePack {

    public final String id;

    public final String name;

    public final String type;

    public final int amount;

    public final int price;

    public ResourcePack(String id, String name, String type, int amount, int price) {

        this.id = id;

        this.name = name;

        this.type = type;

        this.amount = amount;

        this.price = price;

    }

    @Override

    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof ResourcePack)) return false;

        ResourcePack that = (ResourcePack) other;

        // Fields are compared in declaration order, and the first mismatch returns false at once.
        if (!NullChecks.areEqual(this.id, that.id)) return false;

        if (!NullChecks.areEqual(this.name, that.name)) return false;

        if (!NullChecks.areEqual(this.type, that.type)) return false;

        if (this.amount != that.amount) return false;

        return this.price == that.price;

    }

    @Override

    public int hashCode() {

        // Hashing starts from id's own hash times 31, so id must be non-null whenever a pack is
        // hashed; the remaining fields fold in through HashSteps.
        int n = this.id.hashCode() * 31;

        n = HashSteps.objectField(this.name, n, 31);

        n = HashSteps.objectField(this.type, n, 31);

        n = HashSteps.intField(this.amount, n, 31);

        return Integer.hashCode(this.price) + n;

    }

    @Override

    public String toString() {

        return ToStringEnds.endWithInt(new StringBuilder("ResourcePack(id=").append(this.id).append(", name=").append(this.name)
                .append(", type=").append(this.type).append(", amount=").append(this.amount).append(", price="),
                this.price, ")");

    }

}
