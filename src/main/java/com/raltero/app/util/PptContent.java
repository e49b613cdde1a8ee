/*
 * Pairs a slide list with plain text. Equality and hashing delegate to the list and the string.
 */
package com.raltero.app.util;

import intrinsics.NullChecks;
import java.util.ArrayList;
import java.util.List;

public final class PptContent {
    public final String plainText;
    public final List slides;

    /**
     * The parameter type is ArrayList while the field is a plain List, so callers must pass an
     * ArrayList even though readers see only List.
     */
    public PptContent(ArrayList slides, String plainText) {
        this.slides = slides;
        this.plainText = plainText;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PptContent)) {
            return false;
        }
        PptContent pptContent = (PptContent) obj;
        return NullChecks.equal(this.slides, pptContent.slides) && NullChecks.equal(this.plainText, pptContent.plainText);
    }

    public int hashCode() {
        // List.hashCode folds each element's hash in order, so an empty slide list contributes
        // 1*31 before plainText's hash is added.
        return (this.slides.hashCode() * 31) + this.plainText.hashCode();
    }

    public String toString() {
        return "PptContent(slides=" + this.slides + ", plainText=" + this.plainText + ")";
    }
}
