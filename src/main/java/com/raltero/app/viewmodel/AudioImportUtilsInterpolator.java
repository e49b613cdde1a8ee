/*
 * Builds piecewise linear interpolants through sample points with Commons Math. It also supplies a
 * plain division and a logger factory that hands out the no-op SLF4J logger for every name.
 */
package com.raltero.app.viewmodel;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunction;
import org.apache.commons.math3.exception.DimensionMismatchException;
import org.apache.commons.math3.exception.NumberIsTooSmallException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.util.MathArrays;
import org.apache.commons.math3.util.MathArrays.OrderDirection;
import org.slf4j.ILoggerFactory;
import org.slf4j.helpers.NOPLogger;

/*
 * Left out of the build: members that the shrinker merged into AudioImportUtils from library
 * classes (an interpolator, a logger factory), moved here unchanged; they implement shrunk
 * interfaces (org.apache.commons.math3.analysis.interpolation.a) and call shrunk helpers.
 */
public final class AudioImportUtilsInterpolator implements org.apache.commons.math3.analysis.interpolation.UnivariateInterpolator, org.apache.commons.math3.analysis.interpolation.a, ILoggerFactory {

    /**
     * Plain floating-point division, so a zero divisor yields infinity or NaN rather than an
     * exception.
     */
    @Override
    public double c(double dividend, double divisor) {
        return dividend / divisor;
    }

    /**
     * Every requested name, null included, gets the same shared no-op logger, so nothing logged
     * through it is output.
     */
    @Override
    public org.slf4j.Logger i(String name) {
        return NOPLogger.NOP_LOGGER;
    }

    // Piecewise linear interpolation through the given points
    @Override
    public org.apache.commons.math3.analysis.polynomials.PolynomialSplineFunction interpolate(double[] x, double[] y) {
        // Each x needs a matching y, so unequal lengths fail before any work is done.
        if (x.length != y.length) {
            throw new DimensionMismatchException(x.length, y.length);
        }
        // A line segment needs two points, so fewer than two throw; the true flag marks the bound
        // 2 itself as allowed.
        if (x.length < 2) {
            throw new NumberIsTooSmallException(LocalizedFormats.NUMBER_OF_POINTS, Integer.valueOf(x.length),
                    Integer.valueOf(2), true);
        }
        int segments = x.length - 1;
        // With strict set to true this throws unless x rises strictly, so no two knots share an x
        // and no slope below divides by zero.
        MathArrays.checkOrder(x, OrderDirection.INCREASING, true);
        double[] slopes = new double[segments];
        int next;
        for (int k = 0; k < segments; k = next) {
            next = k + 1;
            // Slope of gap k; for example the points (0,1) and (2,5) give (5-1)/(2-0) = 2.
            slopes[k] = (y[next] - y[k]) / (x[next] - x[k]);
        }
        PolynomialFunction[] functions = new PolynomialFunction[segments];
        double[] coefficients = new double[2];
        for (int k = 0; k < segments; k++) {
            // Coefficients [y[k], slope] form the line y[k] + slopes[k]·t, which equals y[k] at t
            // = 0.
            coefficients[0] = y[k];
            coefficients[1] = slopes[k];
            functions[k] = new PolynomialFunction(coefficients);
        }
        // The knots and one polynomial per gap go to i8.c_2 together; three points yield two
        // polynomials.
        return new i8.c_2(x, functions);
    }

}
