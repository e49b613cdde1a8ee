/*
 * Immutable pair of a text label and a color held as a long, with equality and printing of the
 * color going through s_2 helpers rather than plain long operations.
 */
package com.raltero.app.ui;

import androidx.compose.ui.graphics.s_2;

import java.util.Objects;

public final class RiskBadge {
    public final String label;
    public final long color;

    public RiskBadge(String label, long color) {
        this.label = label;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RiskBadge)) {
            return false;
        }
        RiskBadge riskBadge = (RiskBadge) obj;
        // The label may be null here through Objects.equals, while the colors are compared with
        // s_2.d.
        return Objects.equals(this.label, riskBadge.label) && s_2.d(this.color, riskBadge.color);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null label: its hash is multiplied by 31 and Long.hashCode of the color is
        // added.
        return Long.hashCode(this.color) + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String colorText = s_2.j(this.color);
        return "RiskLevel(label=" + this.label + ", color=" + colorText + ")";
    }
}
