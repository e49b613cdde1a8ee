/*
 * When invoked with no arguments, it navigates the held controller to the "organization" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class OrganizationRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("organization")
    }
}
