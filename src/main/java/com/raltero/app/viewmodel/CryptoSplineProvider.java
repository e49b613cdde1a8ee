/*
 * Provides two unrelated services from one stateless class: JCA lookups by algorithm name, which
 * create Signature, Cipher, KeyAgreement, AlgorithmParameters, MessageDigest and KeyFactory
 * objects through each class's default getInstance, and natural cubic spline interpolation. The
 * interpolator computes interval widths, runs a forward sweep over a tridiagonal system for the
 * second-order coefficients, back-substitutes, and then packs each interval's four coefficients
 * into a polynomial in the offset from that interval's left knot. c is a plain double product.
 */
package com.raltero.app.viewmodel;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunction;
import org.apache.commons.math3.exception.DimensionMismatchException;
import org.apache.commons.math3.exception.NumberIsTooSmallException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.util.MathArrays;

import arithmetic.DoubleOperator;
import security.AlgorithmFactory;
import spline.PiecewisePolynomialFunction;
import util.Checks;

public class CryptoSplineProvider implements AlgorithmFactory, org.bouncycastle.jcajce.util.b_2, org.apache.commons.math3.analysis.interpolation.a, DoubleOperator {
    @Override
    public Signature a(String algorithm) throws NoSuchAlgorithmException {
        // Any unknown algorithm name surfaces as NoSuchAlgorithmException from the JCA lookup; no
        // provider is named, so the installed providers are searched in preference order.
        return Signature.getInstance(algorithm);
    }

    @Override
    public Cipher b(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(algorithm);
    }

    @Override
    public double c(double left, double right) {
        return left * right;
    }

    @Override
    public KeyAgreement d(String algorithm) throws NoSuchAlgorithmException {
        return KeyAgreement.getInstance(algorithm);
    }

    // Natural cubic spline through the points (x[i], y[i]); x must be strictly increasing.
    @Override
    public PiecewisePolynomialFunction interpolate(double[] x, double[] y) {
        if (x.length != y.length) {
            throw new DimensionMismatchException(x.length, y.length);
        }
        // Two points are rejected even though they form one interval; three points give two
        // intervals and one interior equation.
        if (x.length < 3) {
            throw new NumberIsTooSmallException(LocalizedFormats.NUMBER_OF_POINTS, Integer.valueOf(x.length), Integer.valueOf(3), true);
        }
        // length is the number of intervals and so the number of polynomials returned.
        int length = x.length - 1;
        Checks.checkOrder(x, MathArrays.OrderDirection.INCREASING, true);
        double[] h = new double[length];
        for (int i = 0; i < length; i++) {
            int next = i + 1;
            h[i] = x[next] - x[i];
        }
        double[] mu = new double[length];
        double[] z = new double[x.length];
        // Zeroing mu[0] and z[0] makes the back-substitution give c[0] = 0, the natural condition
        // of zero second derivative at the first knot.
        mu[0] = 0.0d;
        z[0] = 0.0d;
        for (int i = 1; i < length; i++) {
            int next = i + 1;
            double xNext = x[next];
            int prev = i - 1;
            // x[i+1] - x[i-1] equals h[i-1] + h[i], the diagonal term of the tridiagonal row.
            double twiceSpan = (xNext - x[prev]) * 2.0d;
            double correction = h[prev] * mu[prev];
            double divisor = twiceSpan - correction;
            mu[i] = h[i] / divisor;
            // The third argument simplifies to 3(y[i+1]-y[i])/h[i] - 3(y[i]-y[i-1])/h[i-1]; for x
            // = {0,1,2}, y = {0,1,0} it is 3 - 3 = -6, with divisor 4.
            z[i] = com.raltero.app.util.ArithmeticSteps.sweepStep(h[prev], z[prev], (((y[next] * h[prev]) - ((x[next] - x[prev]) * y[i])) + (y[prev] * h[i])) * 3.0d / (h[i] * h[prev]), divisor);
        }
        double[] b = new double[length];
        double[] c = new double[x.length];
        double[] d = new double[length];
        // c[length] = 0 is the natural end condition and seeds the backward loop.
        z[length] = 0.0d;
        c[length] = 0.0d;
        for (int i = x.length - 2; i >= 0; i--) {
            int next = i + 1;
            c[i] = z[i] - (mu[i] * c[next]);
            // b and d come from the interval's slope and the two neighbouring c values, so c[next]
            // must already be final, which the descending loop guarantees.
            b[i] = ((y[next] - y[i]) / h[i]) - ((((c[i] * 2.0d) + c[next]) * h[i]) / 3.0d);
            d[i] = (c[next] - c[i]) / (h[i] * 3.0d);
        }
        PolynomialFunction[] polynomials = new PolynomialFunction[length];
        double[] coefficients = new double[4];
        for (int i = 0; i < length; i++) {
            coefficients[0] = y[i];
            coefficients[1] = b[i];
            coefficients[2] = c[i];
            coefficients[3] = d[i];
            // Coefficients are in ascending powers: y[i] + b[i]t + c[i]t^2 + d[i]t^3 with t = x -
            // x[i].
            polynomials[i] = new PolynomialFunction(coefficients);
        }
        return new PiecewisePolynomialFunction(x, polynomials);
    }

    @Override
    public AlgorithmParameters f(String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(algorithm);
    }

    @Override
    public MessageDigest h(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    @Override
    public KeyFactory m(String algorithm) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(algorithm);
    }
}
