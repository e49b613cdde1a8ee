/*
 * Immutable usage entry that pairs a feature id and a unit with an int amount and a day count.
 * equals checks the two strings first and then the two ints; hashCode and toString follow the same
 * field order.
 */
package com.raltero.app.billing;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import textcomparison.NullChecks;

public final class UsageItem {

    public final String featureId;

    public final String unit;

    public final int amount;

    public final int days;

    public UsageItem(String featureId, String unit, int amount, int days) {

        this.featureId = featureId;

        this.unit = unit;

        this.amount = amount;

        this.days = days;

    }

    @Override

    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof UsageItem)) return false;

        UsageItem that = (UsageItem) other;

        if (!NullChecks.areEqual(this.featureId, that.featureId)) return false;

        if (!NullChecks.areEqual(this.unit, that.unit)) return false;

        if (this.amount != that.amount) return false;

        return this.days == that.days;

    }

    @Override

    public int hashCode() {

        // featureId is hashed directly, so it must be non-null whenever an item is hashed, while
        // unit goes through HashSteps.
        int n = this.featureId.hashCode() * 31;

        n = HashSteps.objectField(this.unit, n, 31);

        n = HashSteps.intField(this.amount, n, 31);

        // days is added as the final term, with no further multiply by 31 after it.
        return Integer.hashCode(this.days) + n;

    }

    @Override

    public String toString() {

        return ToStringEnds.endWithInt(new StringBuilder("UsageItem(featureId=").append(this.featureId).append(", unit=").append(this.unit)
                .append(", amount=").append(this.amount).append(", days="), this.days, ")");

    }

}
