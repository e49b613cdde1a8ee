package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures key and value so ReportKeyValueRow (the report row ReportRow) can be re-invoked with the same arguments.
 */
class ReportKeyValueRowRestartLambda(
    private val key: String,
    private val value: String,
) {
    @Composable
    operator fun invoke() {
        ReportRow(key, value)
    }
}
