package com.raltero.app.util;

import intrinsics.NullChecks;

public final class NamedByteBuffer extends DocumentElement {
    public final byte[] bytes;
    public final int length;
    public final int offset;
    public final String name;

    /**
     * bytes must be non-null and is kept, not copied. offset and length are not checked against
     * its size, and name may be null.
     */
    public NamedByteBuffer(String name, byte[] bytes, int offset, int length) {
        super();
        NullChecks.checkParameter(bytes, "bytes");
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
        this.name = name;
    }
}
