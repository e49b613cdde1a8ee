package com.raltero.app.util;

import intrinsics.NullChecks;

public final class NamedByteBuffer extends DocumentElement {
    public final byte[] bytes;
    public final int height;
    public final int width;
    public final String format;

    /**
     * bytes must be non-null and is kept, not copied. width and height are not checked against
     * its size, and format may be null.
     */
    public NamedByteBuffer(String format, byte[] bytes, int width, int height) {
        super();
        NullChecks.checkParameter(bytes, "bytes");
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.format = format;
    }
}
