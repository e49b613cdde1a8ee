/*
 * A DocElement carrying caption, type, optional image path and a float position, with value-based
 * equals, hashCode and toString.
 */
package com.raltero.app.util;

import intrinsics.NullChecks;

public final class Figure extends DocElement {
    public final String caption;
    public final String imagePath;
    public final float order;
    public final String type;

    /**
     * Parameter order is caption, type, imagePath, order. The three Strings can be swapped at a
     * call site without a compile error.
     */
    public Figure(String caption, String type, String imagePath, float order) {
        this.caption = caption;
        this.type = type;
        this.imagePath = imagePath;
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
        if (!(obj instanceof Figure)) {
            return false;
        }
        Figure figure = (Figure) obj;
        // Float.compare treats NaN orders as equal and separates 0.0f from -0.0f, matching
        // Float.hashCode below.
        return NullChecks.equal(this.caption, figure.caption) && NullChecks.equal(this.type, figure.type) && NullChecks.equal(this.imagePath, figure.imagePath) && Float.compare(this.order, figure.order) == 0;
    }

    public int hashCode() {
        // A null imagePath adds 0 before the final multiply; order contributes Float.hashCode as
        // the last term.
        return (((((this.caption.hashCode() * 31) + this.type.hashCode()) * 31) + (this.imagePath == null ? 0 : this.imagePath.hashCode())) * 31) + Float.hashCode(this.order);
    }

    public String toString() {
        return "Figure(caption=" + this.caption + ", type=" + this.type + ", imagePath=" + this.imagePath + ", order=" + this.order + ")";
    }
}
