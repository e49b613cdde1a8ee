package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.OrgViewModel

/**
 * Holds onBack and the view model, and passes both to TeamMembersScreen.
 */
internal class TeamMembersRouteContent(
    private val onBack: () -> Unit,
    private val viewModel: OrgViewModel
) {
    @Composable
    fun invoke() {
        TeamMembersScreen(onBack, viewModel)
    }
}
