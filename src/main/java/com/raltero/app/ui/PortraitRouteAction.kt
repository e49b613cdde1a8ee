/*
 * When invoked with no arguments, it navigates the held controller to the "portrait" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class PortraitRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("portrait")
    }
}
