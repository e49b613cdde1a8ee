/*
 * Pairs a left and a right list as one value, with equality and hashing taken from both lists in
 * order.
 */
package com.raltero.app.engine;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ColumnPair {

    public final List left;

    public final List right;

    /**
     * Takes ArrayList arguments but exposes them as List; neither is null-checked or copied here.
     */
    public ColumnPair(ArrayList left, ArrayList right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ColumnPair)) {
                return false;
            }
            ColumnPair columnPair = (ColumnPair) other;
            if (Intrinsics.areEqual(this.left, columnPair.left) && Intrinsics.areEqual(this.right, columnPair.right)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a left hash of 2 and a right hash of 5 give 2 * 31 + 5 = 67, while swapping the
        // lists gives 5 * 31 + 2 = 157.
        return this.right.hashCode() + (this.left.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ColumnPair(left=" + this.left + ", right=" + this.right + ")";
    }
}
