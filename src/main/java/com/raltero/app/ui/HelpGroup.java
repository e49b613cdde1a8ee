/*
 * Groups HelpItem entries under a category and an icon in a value object with final fields, whose
 * equals, hashCode and toString all cover the three fields.
 */
package com.raltero.app.ui;

import textcomparison.NullChecks;

import java.util.List;

public final class HelpGroup {
    public final String category;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final List<HelpItem> items;

    /**
     * Only items is checked for null here. hashCode later dereferences category and icon directly,
     * so both must be non-null for hashing to work.
     */
    public HelpGroup(String category, androidx.compose.ui.graphics.vector.ImageVector icon, List<HelpItem> items) {
        NullChecks.checkNotNull(items, "items");
        this.category = category;
        this.icon = icon;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpGroup)) {
            return false;
        }
        HelpGroup helpGroup = (HelpGroup) obj;
        if (!NullChecks.areEqual(this.category, helpGroup.category)) {
            return false;
        }
        return NullChecks.areEqual(this.icon, helpGroup.icon) && NullChecks.areEqual(this.items, helpGroup.items);
    }

    @Override
    public final int hashCode() {
        // Result is (category*31 + icon)*31 + items, using each field's hashCode. For hashes 1, 2
        // and 3 that gives (31+2)*31+3 = 1026, and large values wrap on int overflow.
        int categoryHash = this.category.hashCode() * 31;
        int iconHash = (this.icon.hashCode() + categoryHash) * 31;
        return this.items.hashCode() + iconHash;
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("HelpGroup(category=").append(this.category).append(", icon=").append(this.icon).append(", items="), this.items, ")");
    }
}
