/*
 * Draws an icon button that calls the held back handler when tapped, using
 * TeamMembersScreenLambda2 as its content.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class TeamMembersScreenLambda4Content1(
    private val onBack: () -> Unit
) {
    @Composable
    fun invoke() {
        IconButton(
            onClick = onBack
        ) {
            TeamMembersScreenLambda2()
        }
    }
}
