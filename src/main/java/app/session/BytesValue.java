/*
 * Wraps a byte array, rejecting null at construction, and hands that same array back from get();
 * toString() delegates to describe().
 */
package app.session;

import java.util.Objects;

/**
 * Holder with {@code byte[]} value.
 */
public final class BytesValue extends org.apache.commons.io.build.AbstractSupplier {

    public final Object origin;

    /**
     * Creates a Holder.
     */
    public BytesValue(byte[] origin) {
        Objects.requireNonNull(origin, "origin");
        this.origin = origin;
    }

    @Override
    public final Object get() {
        return this.origin;
    }

    public final String describe() {
        // Arrays do not override toString(), so this prints the array's type and identity hash,
        // not its bytes.
        return BytesValue.class.getSimpleName() + "[" + this.origin.toString() + "]";
    }

    @Override
    public final String toString() {
        return describe();
    }
}
