/*
 * Draws an icon button only when the observed membership state says isAdmin. Tapping it builds a
 * toast helper from the held context and invokes it.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.raltero.app.data.OrgMembershipState

internal class TeamMembersScreenLambda4Content2(
    private val orgState: androidx.compose.runtime.State<OrgMembershipState>,
    private val context: Context
) {
    @Composable
    fun invoke() {
        // Reading orgState.value during composition means a state change recomposes this, so the
        // button appears or disappears with it.
        if (orgState.value.isAdmin) {
            IconButton(
                onClick = TeamMembersScreenLambda4Content2Item1(context)::invoke
            ) {
                TeamMembersScreenLambda3()
            }
        }
    }
}
