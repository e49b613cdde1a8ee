/*
 * Captures two navigation callbacks and the view model, then renders VoiceprintManageScreen with
 * them when invoked inside a composition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class ManageScreenComposable(
    private val onBack: () -> Unit,
    private val onNavigateToDetail: (String) -> Unit,
    private val viewModel: VoiceprintViewModel,
) {
    @Composable
    operator fun invoke() {
        VoiceprintManageScreen(
            onBack,
            onNavigateToDetail,
            viewModel,
        )
    }
}
