package com.raltero.app.viewmodel;

import android.util.Log;

import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunction;
import org.apache.commons.math3.exception.DimensionMismatchException;
import org.apache.commons.math3.exception.NumberIsTooSmallException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.util.MathArrays.OrderDirection;
import org.slf4j.ILoggerFactory;
import org.slf4j.helpers.NOPLogger;

public final class AudioImportUtils implements org.apache.commons.math3.analysis.interpolation.UnivariateInterpolator, org.apache.commons.math3.analysis.interpolation.a, ILoggerFactory {

    // Logs to logcat and, when a debug log path is set, appends the timestamped line to that file
    public static final void log (String msg) {
        // Locale.US keeps the timestamp digits fixed whatever the device locale. Only the file
        // copy carries the timestamp; logcat gets msg as is.
        String line = ai.onnxruntime.a.k("[",new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()),"] [AudioImportVM] ",msg);
        Log.i("AudioImportVM", msg);
        // An empty debugLogPath turns file logging off.
        if (AudioImportViewModel.debugLogPath.length() == 0) return;
        try {
            // The file is opened in append mode on each call, so earlier lines stay. Any failure
            // while opening or writing is swallowed and never reaches the caller.
            FileWriter fw = new FileWriter(AudioImportViewModel.debugLogPath, true);
            fw.write(line + "\n");
            fw.flush();
            fw.close();
        } catch (Throwable ignored) {}
    }

    // Formats milliseconds as m:ss
    public static String formatDuration (long ms) {
        // Integer division truncates: 125999 ms gives 125 s, so mins 2 and secs 5. Minutes are not
        // capped at 59, so 3723000 ms gives 62 and 3.
        long totalSeconds = ms / 1000;
        long mins = totalSeconds / 60;
        long secs = totalSeconds % 60;
        return androidx.compose.material3.b2_2.q(new Object[]{mins, secs},2,"%d:%02d","format(...)");
    }

    @Override
    public double c(double dividend, double divisor) {
        // This is plain IEEE division, so a zero divisor yields infinity or NaN rather than an
        // exception.
        return dividend / divisor;
    }

    @Override
    public org.slf4j.Logger i(String name) {
        // Every name maps to the no-op logger, so all output through this factory is discarded.
        return NOPLogger.NOP_LOGGER;
    }

    // Piecewise linear interpolation through the given points
    @Override
    public org.apache.commons.math3.analysis.polynomials.PolynomialSplineFunction interpolate(double[] x, double[] y) {
        // Needs equal-length arrays with at least two points, since n points form n - 1 segments.
        if (x.length != y.length) {
            throw new DimensionMismatchException(x.length, y.length);
        }
        if (x.length < 2) {
            throw new NumberIsTooSmallException(LocalizedFormats.NUMBER_OF_POINTS, Integer.valueOf(x.length),
                    Integer.valueOf(2), true);
        }
        int segments = x.length - 1;
        b7.a.p(x, OrderDirection.INCREASING, true);
        double[] slopes = new double[segments];
        int next;
        for (int k = 0; k < segments; k = next) {
            next = k + 1;
            // Slope of segment k. For example, points (0,1), (2,5), (5,2) give slopes 2 and -1.
            slopes[k] = (y[next] - y[k]) / (x[next] - x[k]);
        }
        PolynomialFunction[] functions = new PolynomialFunction[segments];
        // One array is refilled on every pass; PolynomialFunction copies its coefficients, so
        // earlier segments keep theirs. Coefficients are lowest power first, so segment k is y[k]
        // + slopes[k]·t.
        double[] coefficients = new double[2];
        for (int k = 0; k < segments; k++) {
            coefficients[0] = y[k];
            coefficients[1] = slopes[k];
            functions[k] = new PolynomialFunction(coefficients);
        }
        return new i8.c_2(x, functions);
    }

}
