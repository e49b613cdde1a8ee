/*
 * Stores a moment, its analysis and its type so MomentCard can be called again with them
 * unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class ReportKeyMomentCardRestartLambda(
    private val moment: String,
    private val analysis: String,
    private val type: String,
) {
    @Composable
    operator fun invoke() {
        MomentCard(moment, analysis, type)
    }
}
