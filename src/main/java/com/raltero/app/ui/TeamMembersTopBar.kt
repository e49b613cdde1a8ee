package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.raltero.app.data.OrgMembershipState

/**
 * Builds the top app bar. The title is fixed, the back button sits in the navigation slot, and the
 * admin-only action goes in the actions slot.
 */
internal class TeamMembersTopBar(
    private val onBack: () -> Unit,
    private val orgState: androidx.compose.runtime.State<OrgMembershipState>,
    private val context: Context
) {
    /**
     * TopAppBar is marked experimental in Material 3, so this opt-in is needed to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { TeamMembersScreenLambda1() },
            navigationIcon = {
                TeamMembersScreenLambda4Content1(onBack).invoke()
            },
            actions = {
                TeamMembersScreenLambda4Content2(orgState, context).invoke()
            }
        )
    }
}
