/*
 * Holds an immutable figure made of a caption, a type, an image path and a float order. It serves
 * FloatSource users through getValue, which returns the order. equals, hashCode and toString all
 * cover the same four fields.
 */
package com.raltero.app.ui;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class Figure extends FloatSource {
    public final String caption;
    public final String type;
    public final String imagePath;
    public final float order;

    public Figure(String caption, String type, String imagePath, float order) {
        this.caption = caption;
        this.type = type;
        this.imagePath = imagePath;
        this.order = order;
    }

    @Override
    public final float getValue() {
        return this.order;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Figure)) {
            return false;
        }
        Figure otherFigure = (Figure) other;
        // Float.compare makes NaN orders equal to each other and keeps 0.0f and -0.0f apart, which
        // matches Float.hashCode below.
        return NullChecks.areEqual(this.caption, otherFigure.caption) && NullChecks.areEqual(this.type, otherFigure.type) && NullChecks.areEqual(this.imagePath, otherFigure.imagePath) && Float.compare(this.order, otherFigure.order) == 0;
    }

    @Override
    public final int hashCode() {
        // caption is dereferenced directly, while a null imagePath counts as 0. The order is added
        // last without a further multiply. For example, with imagePath null and order 1.0f, the
        // result is the HashSteps value times 31 plus 1065353216.
        int hash = HashSteps.objectField(this.type, this.caption.hashCode() * 31, 31);
        String imagePath = this.imagePath;
        return Float.hashCode(this.order) + ((hash + (imagePath == null ? 0 : imagePath.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Figure(caption=" + this.caption + ", type=" + this.type + ", imagePath=" + this.imagePath + ", order=" + this.order + ")";
    }
}
