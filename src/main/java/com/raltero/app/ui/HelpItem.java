/*
 * A help entry holding a title, an ordered list of steps and a tip. equals, hashCode and toString
 * all use these same three fields, so items that are equal under equals also get the same hash.
 */
package com.raltero.app.ui;

import checks.Checks;
import java.util.List;

public final class HelpItem {
    public final String title;
    public final List<String> steps;
    public final String tip;

    /**
     * The parameters come in the order title, tip, steps, unlike the field and toString order.
     * Only steps goes through the not-null check.
     */
    public HelpItem(String title, String tip, List<String> steps) {
        Checks.checkNotNullParameter(steps, "steps");
        this.title = title;
        this.steps = steps;
        this.tip = tip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpItem)) {
            return false;
        }
        HelpItem helpItem = (HelpItem) obj;
        if (!Checks.areEqual(this.title, helpItem.title) || !Checks.areEqual(this.steps, helpItem.steps) || !Checks.areEqual(this.tip, helpItem.tip)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title is dereferenced directly, so a null title throws NullPointerException from
        // hashCode.
        int hashCode = this.title.hashCode() * 31;
        int combined = com.raltero.app.util.HashSteps.listField(this.steps, hashCode, 31);
        String tip = this.tip;
        // A null tip adds 0 to the sum instead of being dereferenced.
        return combined + (tip == null ? 0 : tip.hashCode());
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("HelpItem(title=").append(this.title).append(", steps=").append(this.steps)
                .append(", tip="), this.tip, ")");
    }
}
