/*
 * Wraps customJson so CustomReportContent can be passed as a parameterless composable lambda.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class CustomReportContentLambda2(
    private val customJson: String,
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        CustomReportContent(customJson)
    }
}
