/*
 * Immutable text anchor from OCR: a number, the recognised text and its bounding rectangle. Only
 * text is null-checked.
 */
package com.raltero.app.engine;

import android.graphics.RectF;

import textcomparison.Checks;

public final class OcrAnchor {
    public final int num;
    public final RectF rect;
    public final String text;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OcrAnchor)) {
            return false;
        }
        OcrAnchor ocrAnchor = (OcrAnchor) other;
        // The rectangle is compared through Checks.areEqual after num and text.
        return this.num == ocrAnchor.num && Checks.areEqual(this.text, ocrAnchor.text) && Checks.areEqual(this.rect, ocrAnchor.rect);
    }

    @Override
    public final int hashCode() {
        // Folds text into Integer.hashCode(num) * 31, then adds rect.hashCode().
        return this.rect.hashCode() + com.raltero.app.util.HashSteps.objectField(this.text, Integer.hashCode(this.num) * 31, 31);
    }

    @Override
    public final String toString() {
        return "OcrAnchor(num=" + this.num + ", text=" + this.text + ", rect=" + this.rect + ")";
    }

    public OcrAnchor(int num, String text, RectF rect) {
        Checks.checkParameterNotNull(text, "text");
        this.num = num;
        this.text = text;
        this.rect = rect;
    }
}
