/*
 * Composable wrapper that renders HelpCard for the one HelpItem it holds.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class HelpCardCallLambda(
    private val item: HelpItem,
) {
    @Composable
    operator fun invoke() {
        HelpCard(item)
    }
}
