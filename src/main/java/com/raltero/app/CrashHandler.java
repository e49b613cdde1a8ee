package com.raltero.app;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable th) {
        // Everything is wrapped so that a failure while reporting never escapes the handler.
        try {
            CrashGuard crashGuard = CrashGuard.INSTANCE;
            Intrinsics.checkNotNull(thread);
            Intrinsics.checkNotNull(th);
            // The report is written before logging, so it reaches disk even if logging fails.
            CrashGuard.writeCrashReport(thread, th);
            Log.e("CrashGuard", "Uncaught exception in thread=" + thread.getName() + ": " + th.getMessage(), th);
        } catch (Throwable th2) {
            com.raltero.app.util.LogLines.error("Exception handler itself crashed: ", th2.getMessage(), "CrashGuard");
        }
    }
}
