/*
 * When invoked with no arguments, it navigates the held controller to the "promotion-center"
 * route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class PromotionCenterRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("promotion-center")
    }
}
