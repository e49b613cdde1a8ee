/*
 * Immutable image record of raw bytes, integer width and height, and a float vertical offset, with
 * value-based methods. The array is stored as passed and not copied, so later writes to it by its
 * owner show through this object.
 */
package com.raltero.app.util;

import java.util.Arrays;

import runtime.NullChecks;

public final class ImageItem {

    public final byte[] bytes;
    public final int width;
    public final int height;
    public final float yOffset;

    public ImageItem(byte[] bytes, int width, int height, float yOffset) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.yOffset = yOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageItem)) {
            return false;
        }
        ImageItem imageItem = (ImageItem) obj;
        // Float.compare makes two NaN offsets equal and keeps 0.0f and -0.0f apart, unlike ==.
        return NullChecks.areEqual(this.bytes, imageItem.bytes) && this.width == imageItem.width && this.height == imageItem.height && Float.compare(this.yOffset, imageItem.yOffset) == 0;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the array contents and gives 0 for a null array.
        int result = Arrays.hashCode(this.bytes) * 31;
        result = (result + Integer.hashCode(this.width)) * 31;
        result = (result + Integer.hashCode(this.height)) * 31;
        return Float.hashCode(this.yOffset) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageItem(bytes=");
        sb.append(Arrays.toString(this.bytes));
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        // The offset is printed under the label y, not yOffset.
        sb.append(", y=");
        sb.append(this.yOffset);
        sb.append(")");
        return sb.toString();
    }
}
