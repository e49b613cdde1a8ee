/*
 * When invoked with no arguments, it navigates the held controller to the "api-logs" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class ApiLogsRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("api-logs")
    }
}
