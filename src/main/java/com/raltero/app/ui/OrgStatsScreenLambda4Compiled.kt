package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.OrgViewModel

/** Re-invokes OrgStatsScreen with the same arguments when its scope recomposes. */
internal class OrgStatsScreenLambda4Compiled(
    private val orgPath: String,
    private val onBack: () -> Unit,
    private val viewModel: OrgViewModel
) {
    /**
     * Runs the screen again with the original arguments.
     */
    @Composable
    operator fun invoke() {
        OrgStatsScreen(orgPath, onBack, viewModel)
    }
}
