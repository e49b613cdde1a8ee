/*
 * When invoked with no arguments, it navigates the held controller to the "session-records" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class SessionRecordsRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("session-records")
    }
}
