/*
 * Declares an abstract export of a SmartSummary by student id, session id and format, taking a
 * Kotlin Continuation, with one statically shared Gson.
 */
package com.raltero.app.engine.innovation;

import com.google.gson.Gson;
import kotlin.coroutines.Continuation;

public abstract class SummaryExporter {

    public static final Gson gson = new Gson();

    public abstract Object exportSummary(SmartSummary summary, String studentId, String sessionId, String format, Continuation continuation);
}
