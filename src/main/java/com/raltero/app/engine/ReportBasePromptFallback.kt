/*
 * A no-argument function that always returns the report fallback string it was built with.
 */
package com.raltero.app.engine

internal class ReportBasePromptFallback(
    private val buildReportFallback: String
) : () -> String {
    override fun invoke(): String = buildReportFallback
}
