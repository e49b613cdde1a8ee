/*
 * Records one OCR result: an index, the recognized text, a confidence, and its box as centre, size
 * and edge coordinates. conf is supplied by the caller. equals, hashCode and toString all run over
 * the eleven fields in declaration order.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

public final class OcrItem {
    /**
     * Stored as given; nothing here keeps indices unique or non-negative.
     */
    public final int idx;

    public final String text;
    /**
     * Any float is accepted, and no 0 to 1 range is checked.
     */
    public final float conf;
    public final float cx;
    public final float cy;
    public final float width;
    public final float height;
    public final float xMin;
    public final float xMax;
    public final float yMin;
    public final float yMax;

    /**
     * Only text is null-checked, since the ten numeric arguments are primitives. Box fields are
     * not checked against each other, so an xMin above xMax is stored as is.
     */
    public OcrItem(int idx, String text, float conf, float cx, float cy, float width, float height, float xMin, float xMax, float yMin, float yMax) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.idx = idx;
        this.text = text;
        this.conf = conf;
        this.cx = cx;
        this.cy = cy;
        this.width = width;
        this.height = height;
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OcrItem)) {
                return false;
            }
            OcrItem ocrItem = (OcrItem) other;
            // idx is compared first, so items with the same text and box but different indices are
            // unequal.
            if (this.idx != ocrItem.idx) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, ocrItem.text)) {
                return false;
            }
            // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, unlike ==,
            // which keeps equals in line with Float.hashCode.
            if (Float.compare(this.conf, ocrItem.conf) != 0) {
                return false;
            }
            if (Float.compare(this.cx, ocrItem.cx) != 0) {
                return false;
            }
            if (Float.compare(this.cy, ocrItem.cy) != 0) {
                return false;
            }
            if (Float.compare(this.width, ocrItem.width) != 0) {
                return false;
            }
            if (Float.compare(this.height, ocrItem.height) != 0) {
                return false;
            }
            if (Float.compare(this.xMin, ocrItem.xMin) != 0) {
                return false;
            }
            if (Float.compare(this.xMax, ocrItem.xMax) != 0) {
                return false;
            }
            if (Float.compare(this.yMin, ocrItem.yMin) != 0) {
                return false;
            }
            if (Float.compare(this.yMax, ocrItem.yMax) != 0) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with idx times 31, folds text, conf and the box fields through HashSteps in
        // declaration order, and adds yMax's hash last.
        return Float.hashCode(this.yMax) + com.raltero.app.util.HashSteps.floatField(this.yMin, com.raltero.app.util.HashSteps.floatField(this.xMax, com.raltero.app.util.HashSteps.floatField(this.xMin, com.raltero.app.util.HashSteps.floatField(this.height, com.raltero.app.util.HashSteps.floatField(this.width, com.raltero.app.util.HashSteps.floatField(this.cy, com.raltero.app.util.HashSteps.floatField(this.cx, com.raltero.app.util.HashSteps.floatField(this.conf, com.raltero.app.util.HashSteps.objectField(this.text, Integer.hashCode(this.idx) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "OcrItem(idx=" + this.idx + ", text=" + this.text + ", conf=" + this.conf + ", cx=" + this.cx + ", cy=" + this.cy + ", width=" + this.width + ", height=" + this.height + ", xMin=" + this.xMin + ", xMax=" + this.xMax + ", yMin=" + this.yMin + ", yMax=" + this.yMax + ")";
    }
}
