/*
 * Holds a label and a value and draws them with ReportRow when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class ReportRowRestartLambda(
    private val label: String,
    private val value: String,
) {
    @Composable
    operator fun invoke() {
        ReportRow(label = label, value = value)
    }
}
