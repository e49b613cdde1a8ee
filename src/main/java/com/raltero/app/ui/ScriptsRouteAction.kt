/*
 * When invoked with no arguments, it navigates the held controller to the "scripts" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class ScriptsRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("scripts")
    }
}
