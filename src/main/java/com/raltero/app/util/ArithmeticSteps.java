package com.raltero.app.util;

/** Small arithmetic steps the shrinker cut out of the app's code. */
public final class ArithmeticSteps {
    private ArithmeticSteps() {
    }

    /** (a - b) * factor + c: a point moved from b towards a by factor, plus c. */
    public static double interpolate(double a, double b, double factor, double c) {
        return (a - b) * factor + c;
    }

    /** (value - a * b) / divisor: one forward-sweep step of a tridiagonal solve. */
    public static double sweepStep(double a, double b, double value, double divisor) {
        return (value - a * b) / divisor;
    }
}
