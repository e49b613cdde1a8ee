/*
 * Composable wrapper that renders OrganizationScreen with the captured navigation callbacks, back
 * handler and view model, so the screen can be passed where a composable lambda is expected.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.OrgViewModel

internal class OrganizationScreen39(
    private val onNavigateToStats: (String) -> Unit,
    private val onNavigateToTaskDispatch: () -> Unit,
    private val onNavigateToUsageStats: () -> Unit,
    private val onNavigateToTeamShortfall: () -> Unit,
    private val onNavigateToCloneTemplates: () -> Unit,
    private val onNavigateToCertification: () -> Unit,
    private val onNavigateToFieldRecord: () -> Unit,
    private val onBack: () -> Unit,
    private val viewModel: OrgViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so their order must match OrganizationScreen's parameters;
        // seven of them share the () -> Unit type, so a swap still compiles but routes elsewhere.
        OrganizationScreen(onNavigateToStats, onNavigateToTaskDispatch, onNavigateToUsageStats, onNavigateToTeamShortfall, onNavigateToCloneTemplates, onNavigateToCertification, onNavigateToFieldRecord, onBack, viewModel)
    }
}
