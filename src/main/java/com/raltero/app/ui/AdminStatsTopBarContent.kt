/*
 * Builds the screen's Material 3 TopAppBar with a primaryContainer background. The title slot
 * creates and invokes AdminStatsTitleText, and the navigation slot does the same with
 * AdminStatsNavigationIcon. isDetailView, viewModel and onBack pass through unchanged to decide
 * what the back button does.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AdminStatsViewModel

class AdminStatsTopBarContent(
    private val title: String,
    private val isDetailView: Boolean,
    private val viewModel: AdminStatsViewModel,
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    /**
     * Material 3 marks TopAppBar as experimental, so this opt-in is required to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        TopAppBar(
            title = { AdminStatsTitleText(title)() },
            navigationIcon = { AdminStatsNavigationIcon(isDetailView, viewModel, onBack)() },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        )
    }
}
