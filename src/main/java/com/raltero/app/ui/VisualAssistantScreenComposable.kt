/*
 * Wraps VisualAssistantScreen as a composable no-argument function that passes the back callback,
 * the view model and the paywall navigation callback through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.VisualAssistantViewModel

class VisualAssistantScreenComposable(
    private val onBack: () -> Unit,
    private val viewModel: VisualAssistantViewModel,
    private val onNavigateToPaywall: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VisualAssistantScreen(onBack, viewModel, onNavigateToPaywall)
    }
}
