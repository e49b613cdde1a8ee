package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures key and value so ReportKeyValueRow can be re-invoked with the same arguments.
 */
class ReportKeyValueRowRestartLambda(
    private val key: String,
    private val value: String,
) {
    @Composable
    operator fun invoke() {
        ReportKeyValueRow(key = key, value = value)
    }
}
