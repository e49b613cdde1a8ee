/*
 * When invoked with no arguments, it navigates the held controller to the "growth-center" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class GrowthCenterRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("growth-center")
    }
}
