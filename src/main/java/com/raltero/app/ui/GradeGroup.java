/*
 * Immutable value pairing a label and an IntRange with a long color and an ImageVector icon. Its
 * equals, hashCode and toString are all built from these four fields, taken in the same order.
 */
package com.raltero.app.ui;

import checks.NullChecks;
import kotlin.ranges.IntRange;

public final class GradeGroup {
    public final String label;
    public final IntRange range;
    public final long color;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;

    public GradeGroup(String label, IntRange range, long color, androidx.compose.ui.graphics.vector.ImageVector icon) {
        this.label = label;
        this.range = range;
        this.color = color;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradeGroup)) {
            return false;
        }
        GradeGroup other = (GradeGroup) obj;
        if (!NullChecks.areEqual(this.label, other.label)) {
            return false;
        }
        if (!NullChecks.areEqual(this.range, other.range)) {
            return false;
        }
        if (this.color != other.color) {
            return false;
        }
        if (!NullChecks.areEqual(this.icon, other.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.label.hashCode();
        // Folds the fields with multiplier 31 to give ((label*31 + range)*31 +
        // Long.hashCode(color))*31 + icon. The arithmetic is int arithmetic, so overflow wraps.
        int result = (this.range.hashCode() + (hash * 31)) * 31;
        result = (Long.hashCode(this.color) + result) * 31;
        return this.icon.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Long.toHexString gives lowercase digits without leading zeros, so a color of 255 prints
        // as 0xff and -1 prints as 0xffffffffffffffff.
        String colorStr = "0x" + Long.toHexString(this.color);
        return "GradeGroup(label=" + this.label + ", range=" + this.range + ", color=" + colorStr + ", icon=" + this.icon + ")";
    }
}
