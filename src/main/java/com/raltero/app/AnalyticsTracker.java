/*
 * Keeps a process-wide, bounded in-memory queue of analytics events and logs each one as it is
 * recorded; user properties live in one shared static map whose contents are copied into every new
 * event.
 */
package com.raltero.app;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.collections.MapsKt;

public final class AnalyticsTracker {
    public static final ConcurrentLinkedQueue events = new ConcurrentLinkedQueue();
    public static final HashMap userProps = new HashMap();

    public static void logEvent(String event) {
        Map params = MapsKt.emptyMap();
        // Copying userProps keeps events already queued unchanged when the shared map is edited
        // later.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(event, params, new HashMap(userProps), System.currentTimeMillis());
        ConcurrentLinkedQueue concurrentLinkedQueue = events;
        // Keep at most 1000 events, dropping the oldest one first.
        if (concurrentLinkedQueue.size() >= 1000) {
            concurrentLinkedQueue.poll();
        }
        concurrentLinkedQueue.offer(analyticsEvent);
        Log.i("Analytics", "event=" + event + " params=" + params);
    }
}
