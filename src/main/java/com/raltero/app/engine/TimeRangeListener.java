/*
 * Callback receiving one time span as start and end milliseconds.
 */
package com.raltero.app.engine;

public interface TimeRangeListener {
    void onRange(long start_ms, long end_ms);
}
