/*
 * Composable wrapper that renders HelpGuideScreen with the given back callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class HelpGuideScreenCallLambda(
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        HelpGuideScreen(onBack)
    }
}
