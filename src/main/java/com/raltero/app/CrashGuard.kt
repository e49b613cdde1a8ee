/*
 * Keeps crash diagnostics in the app's files directory. leaveBreadcrumb overwrites the latest
 * phase and appends it to a timeline, and writeCrashReport reads that phase back into a report
 * with thread, device and stack trace. Both return at once until appContext is set. Failures
 * inside their file writes are swallowed.
 */
package com.raltero.app

import android.content.Context
import android.os.Build
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashGuard {
    /**
     * Volatile, so a context set on one thread is seen by the thread that reports a crash.
     */
    @Volatile
    @JvmField
    var appContext: Context? = null

    /**
     * SimpleDateFormat is not thread-safe. Both uses here run under the lock on this object:
     * leaveBreadcrumb is synchronized, and writeCrashReport formats inside synchronized(this).
     */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    // Stores the latest phase and appends it with a timestamp to the timeline.
    @Synchronized
    fun leaveBreadcrumb(msg: String) {
        val dir = appContext?.filesDir ?: return
        try {
            // writeText replaces the file's content, so the breadcrumb holds only the latest
            // phase, while the timeline keeps every phase.
            File(dir, "crash_breadcrumb.txt").writeText(msg)
            val format = dateFormat.format(Date())
            File(dir, "crash_timeline.txt").appendText("$format  $msg\n")
        } catch (unused: Throwable) {
        }
    }

    /**
     * Writes the crash to crash_java.txt and appends the same text to raltero_debug.log; it does
     * nothing without a context.
     */
    @JvmStatic
    fun writeCrashReport(thread: Thread, throwable: Throwable) {
        val dir = appContext?.filesDir ?: return
        try {
            val stringWriter = StringWriter()
            stringWriter.append("=== CrashGuard Java Crash ===\n")
            stringWriter.append("time: " + synchronized(this) { dateFormat.format(Date()) } + "\n")
            stringWriter.append("thread: " + thread.name + " (id=" + thread.id + ")\n")
            stringWriter.append("device: " + Build.MANUFACTURER + " " + Build.MODEL + " / SDK " + Build.VERSION.SDK_INT + " / " + Build.FINGERPRINT + "\n")
            val lastPhase = runCatching { File(dir, "crash_breadcrumb.txt").readText(Charsets.UTF_8) }
            stringWriter.append("lastPhase: " + (lastPhase.getOrNull() ?: "<none>") + "\n")
            stringWriter.append("--- stack ---\n")
            throwable.printStackTrace(PrintWriter(stringWriter))
            val crashText = stringWriter.toString()
            // crash_java.txt holds only the latest crash; raltero_debug.log accumulates every one.
            File(dir, "crash_java.txt").writeText(crashText)
            File(dir, "raltero_debug.log").appendText("\n[CRASH-JAVA] $stringWriter\n")
        } catch (ignored: Throwable) {
        }
    }
}
