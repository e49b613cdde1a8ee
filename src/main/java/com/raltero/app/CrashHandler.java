/*
 * Uncaught-exception handler that first writes a crash report through CrashGuard, then logs the
 * thread name and message with the stack trace.
 */
package com.raltero.app;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            CrashGuard crashGuard = CrashGuard.INSTANCE;
            Intrinsics.checkNotNull(thread);
            Intrinsics.checkNotNull(throwable);
            CrashGuard.writeCrashReport(thread, throwable);
            Log.e("CrashGuard", "Uncaught exception in thread=" + thread.getName() + ": " + throwable.getMessage(), throwable);
        } catch (Throwable e) {
            com.raltero.app.util.LogLines.error("Exception handler itself crashed: ", e.getMessage(), "CrashGuard");
        }
    }
}
