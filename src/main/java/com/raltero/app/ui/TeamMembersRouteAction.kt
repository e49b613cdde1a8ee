/*
 * When invoked with no arguments, it navigates the held controller to the "team-members" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class TeamMembersRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("team-members")
    }
}
