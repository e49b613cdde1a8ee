/*
 * Holds customJson and calls CustomReportContent with it each time this composable lambda runs.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class CustomReportContentLambda4(
    private val customJson: String,
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        CustomReportContent(customJson)
    }
}
