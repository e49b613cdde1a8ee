package util;

import org.apache.commons.math3.util.MathArrays;

/** Null checks and null-safe equality of checks.NullChecks, plus the order check of the spline code. */
public final class Checks extends checks.NullChecks {
    private Checks() {
    }

    /** Throws NonMonotonicSequenceException when values are not ordered in the given direction. */
    public static void checkOrder(double[] values, MathArrays.OrderDirection direction, boolean strict) {
        MathArrays.checkOrder(values, direction, strict);
    }
}
