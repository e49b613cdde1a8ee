/*
 * A DocElement for one text block: type, level, indent, the text, an optional LaTeX form and a
 * float position, with value-based equals and hashCode.
 */
package com.raltero.app.util;

import intrinsics.NullChecks;

public final class Text extends DocElement {
    public final int indent;
    public final int level;
    public final String latex;
    public final float order;
    public final String text;
    public final String type;

    /**
     * Parameter order is type, level, indent, text, latex, order. level and indent are adjacent
     * ints, so swapping them compiles silently.
     */
    public Text(String type, int level, int indent, String text, String latex, float order) {
        this.type = type;
        this.level = level;
        this.indent = indent;
        this.text = text;
        this.latex = latex;
        this.order = order;
    }

    @Override
    public float getOrder() {
        return this.order;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Text)) {
            return false;
        }
        Text text = (Text) obj;
        // order is compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. The
        // other fields are compared in constructor order.
        return NullChecks.equal(this.type, text.type) && this.level == text.level && this.indent == text.indent && NullChecks.equal(this.text, text.text) && NullChecks.equal(this.latex, text.latex) && Float.compare(this.order, text.order) == 0;
    }

    public int hashCode() {
        // Six-term base-31 polynomial in constructor order. A null latex contributes 0, and
        // order's Float.hashCode closes the sum.
        return (((((((((this.type.hashCode() * 31) + Integer.hashCode(this.level)) * 31) + Integer.hashCode(this.indent)) * 31) + this.text.hashCode()) * 31) + (this.latex == null ? 0 : this.latex.hashCode())) * 31) + Float.hashCode(this.order);
    }

    public String toString() {
        return "Text(type=" + this.type + ", level=" + this.level + ", indent=" + this.indent + ", text=" + this.text + ", latex=" + this.latex + ", order=" + this.order + ")";
    }
}
