package com.raltero.app.ui

/**
 * Change handler that discards every value, so one shared stateless instance serves all callers.
 */
internal object CustomReportContentLambda1 : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Ignores the changed value.
    }
}
