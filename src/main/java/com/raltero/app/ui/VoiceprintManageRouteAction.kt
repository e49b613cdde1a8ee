/*
 * When invoked with no arguments, it navigates the held controller to the "voiceprint-manage"
 * route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class VoiceprintManageRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("voiceprint-manage")
    }
}
