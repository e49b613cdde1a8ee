/*
 * When invoked with no arguments, it navigates the held controller to the "script-cards" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class ScriptCardsRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("script-cards")
    }
}
