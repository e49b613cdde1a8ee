package com.raltero.app.viewmodel;

import util.NullChecks;

/**
 * Value holder for a figure's caption, type and image path, with all three fields public and final
 * and set once in the constructor.
 */
public final class FigureItem {
    public final String caption;
    public final String type;
    public final String imagePath;

    public FigureItem(String caption, String type, String imagePath) {
        this.caption = caption;
        this.type = type;
        this.imagePath = imagePath;
    }

    /**
     * Two items are equal only when every one of the three fields matches through
     * NullChecks.areEqual; checks run in field order and stop at the first mismatch.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof FigureItem)) {
            return false;
        } else if (!NullChecks.areEqual(this.caption, ((FigureItem) object).caption)) {
            return false;
        } else if (!NullChecks.areEqual(this.type, ((FigureItem) object).type)) {
            return false;
        } else if (!NullChecks.areEqual(this.imagePath, ((FigureItem) object).imagePath)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The caption's hash is multiplied by 31 before HashSteps.objectField folds in the type.
        int result = this.caption.hashCode() * 31;
        String imagePath = this.imagePath;
        // A null imagePath adds 0 instead of calling hashCode on it.
        return com.raltero.app.util.HashSteps.objectField(this.type, result, 31) + (imagePath == null ? 0 : imagePath.hashCode());
    }

    public final String toString() {
        return "FigureItem(caption=" + this.caption + ", type=" + this.type + ", imagePath=" + this.imagePath + ")";
    }
}
