package com.raltero.app;

import android.content.Context;
import android.os.Build;

import com.raltero.app.viewmodel.FileUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Result;

public final class CrashGuard {
    public static final CrashGuard INSTANCE = new CrashGuard();
    /**
     * Stays null until it is set; both writers below do nothing while it is null.
     */
    public static volatile Context appContext = null;
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    // Stores the latest phase and appends it with a timestamp to the timeline.
    public final synchronized void leaveBreadcrumb(String msg) {
        Context context = appContext;
        File dir = context != null ? context.getFilesDir() : null;
        if (dir == null) return;
        try {
            // Failures here are swallowed so that recording a phase never throws into the caller.
            FileUtils.writeText(new File(dir, "crash_breadcrumb.txt"), msg);
            String format = timestampFormat.format(new Date());
            FileUtils.appendText(new File(dir, "crash_timeline.txt"), format + "  " + msg + "\n");
        } catch (Throwable unused) {
        }
    }

    /**
     * Writes the crash to crash_java.txt and appends the same text to raltero_debug.log; it does
     * nothing without a context.
     */
    public static void writeCrashReport(Thread thread, Throwable throwable) {
        StringBuilder logEntry;
        Context context = appContext;
        File dir = context != null ? context.getFilesDir() : null;
        if (dir == null) return;
        try {
            StringWriter stringWriter = new StringWriter();
            stringWriter.append("=== CrashGuard Java Crash ===\n");
            stringWriter.append("time: " + timestampFormat.format(new Date()) + "\n");
            stringWriter.append("thread: " + thread.getName() + " (id=" + thread.getId() + ")\n");
            stringWriter.append("device: " + Build.MANUFACTURER + " " + Build.MODEL + " / SDK " + Build.VERSION.SDK_INT + " / " + Build.FINGERPRINT + "\n");
            Object lastPhase;
            try {
                lastPhase = Result.constructor_impl(FileUtils.readText(new File(dir, "crash_breadcrumb.txt"), kotlin.text.c_2.a_2));
            } catch (Throwable th) {
                lastPhase = Result.constructor_impl(kotlin.ResultKt.createFailure(th));
            }
            stringWriter.append("lastPhase: " + (Result.isFailure_impl(lastPhase) ? "<none>" : lastPhase) + "\n");
            stringWriter.append("--- stack ---\n");
            // The stack trace goes into the same buffer, so both files get the header and the
            // trace together.
            throwable.printStackTrace(new PrintWriter(stringWriter));
            File file = new File(dir, "crash_java.txt");
            String str = stringWriter.toString();
            b7.a.n(str, "toString(...)");
            FileUtils.writeText(file, str);
            File file2 = new File(dir, "raltero_debug.log");
            logEntry = new StringBuilder();
            logEntry.append("\n[CRASH-JAVA] ");
            logEntry.append(stringWriter);
            logEntry.append("\n");
            FileUtils.appendText(file2, logEntry.toString());
        } catch (Throwable ignored) {
        }
    }
}
