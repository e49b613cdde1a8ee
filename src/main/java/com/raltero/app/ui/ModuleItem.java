/*
 * Immutable value that holds an icon, a label, a description and a color stored as a long.
 * Equality, hashing and the text form all cover the same four fields, so a new field must be added
 * to all three.
 */
package com.raltero.app.ui;

import com.raltero.app.util.HashSteps;
import com.raltero.app.util.ToStringEnds;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.f_2;
import util.Equality;

public final class ModuleItem {
    public final f_2 moduleIcon;
    public final String moduleLabel;
    public final String moduleDesc;
    public final long moduleColor;

    public ModuleItem(f_2 icon, String label, String desc, long color) {

        this.moduleIcon = icon;
        this.moduleLabel = label;
        this.moduleDesc = desc;
        this.moduleColor = color;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof ModuleItem)) {
            return false;
        }
        ModuleItem moduleItem = (ModuleItem) other;
        // The color is compared with Color.d rather than ==, while icon, label and description go
        // through Equality.areEqual. The first mismatch returns false.
        if (!Equality.areEqual(this.moduleIcon, moduleItem.moduleIcon) || !Equality.areEqual(this.moduleLabel, moduleItem.moduleLabel) || !Equality.areEqual(this.moduleDesc, moduleItem.moduleDesc) || !Color.d(this.moduleColor, moduleItem.moduleColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        int iconHash = this.moduleIcon.hashCode();
        int stable = Color.j;
        // Folds icon, label and description in that order through HashSteps, with multiplier 31
        // and the icon hash times 31 as the starting value. It then adds Long.hashCode(color),
        // which is (int)(color ^ (color >>> 32)); for color 5L that adds 5. moduleIcon.hashCode()
        // is called directly, so a null icon throws NullPointerException.
        return Long.hashCode(this.moduleColor) + HashSteps.objectField(this.moduleDesc, HashSteps.objectField(this.moduleLabel, iconHash * 31, 31), 31);
    }

    @Override
    public final String toString() {

        // colorText comes from Color.j applied to the raw long before the builder starts. The
        // color part of the output is that text, not the bare number.
        String colorText = Color.j(this.moduleColor);
        StringBuilder sb = new StringBuilder("ModuleItem(icon=");
        sb.append(this.moduleIcon);
        sb.append(", label=");
        sb.append(this.moduleLabel);
        sb.append(", desc=");
        return ToStringEnds.endWithParts(sb, this.moduleDesc, ", color=", colorText, ")");
    }
}
