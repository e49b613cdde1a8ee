/*
 * When invoked with no arguments, it navigates the held controller to the "import" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class ImportRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("import")
    }
}
