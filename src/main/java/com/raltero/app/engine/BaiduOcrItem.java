/*
 * Holds one recognized text fragment with its box as centre, size and four edge coordinates. Every
 * instance gets a conf of 1.0f because the constructor takes no confidence argument. equals,
 * hashCode and toString all cover the same ten fields in declaration order.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

public final class BaiduOcrItem {

    public final String text;
    /**
     * Always 1.0f from the constructor, so conf never tells two items apart.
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
     * text is not null-checked here, but hashCode calls text.hashCode() directly, so hashing needs
     * a non-null text.
     */
    public BaiduOcrItem(String text, float cx, float cy, float width, float height, float xMin, float xMax, float yMin, float yMax) {
        this.text = text;
        this.conf = 1.0f;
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
            if (!(other instanceof BaiduOcrItem)) {
                return false;
            }
            BaiduOcrItem baiduOcrItem = (BaiduOcrItem) other;
            // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, so boxes with cx
            // 0.0f and -0.0f are unequal.
            if (Intrinsics.areEqual(this.text, baiduOcrItem.text) && Float.compare(this.conf, baiduOcrItem.conf) == 0 && Float.compare(this.cx, baiduOcrItem.cx) == 0 && Float.compare(this.cy, baiduOcrItem.cy) == 0 && Float.compare(this.width, baiduOcrItem.width) == 0 && Float.compare(this.height, baiduOcrItem.height) == 0 && Float.compare(this.xMin, baiduOcrItem.xMin) == 0 && Float.compare(this.xMax, baiduOcrItem.xMax) == 0 && Float.compare(this.yMin, baiduOcrItem.yMin) == 0 && Float.compare(this.yMax, baiduOcrItem.yMax) == 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with text's hash times 31, folds conf through yMin via HashSteps with 31 each
        // step, then adds yMax's hash last.
        return Float.hashCode(this.yMax) + com.raltero.app.util.HashSteps.floatField(this.yMin, com.raltero.app.util.HashSteps.floatField(this.xMax, com.raltero.app.util.HashSteps.floatField(this.xMin, com.raltero.app.util.HashSteps.floatField(this.height, com.raltero.app.util.HashSteps.floatField(this.width, com.raltero.app.util.HashSteps.floatField(this.cy, com.raltero.app.util.HashSteps.floatField(this.cx, com.raltero.app.util.HashSteps.floatField(this.conf, this.text.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "BaiduOcrItem(text=" + this.text + ", conf=" + this.conf + ", cx=" + this.cx + ", cy=" + this.cy + ", width=" + this.width + ", height=" + this.height + ", xMin=" + this.xMin + ", xMax=" + this.xMax + ", yMin=" + this.yMin + ", yMax=" + this.yMax + ")";
    }
}
