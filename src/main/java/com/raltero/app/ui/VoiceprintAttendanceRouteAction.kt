/*
 * When invoked with no arguments, it navigates the held controller to the "voiceprint-attendance"
 * route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class VoiceprintAttendanceRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("voiceprint-attendance")
    }
}
