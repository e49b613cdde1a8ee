/*
 * Composable wrapper that renders HelpGuideContent with no arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class HelpGuideContentCallLambda {
    @Composable
    operator fun invoke() {
        HelpGuideContent()
    }
}
