/*
 * When invoked with no arguments, it navigates the held controller to the "help-guide" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class HelpGuideRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("help-guide")
    }
}
