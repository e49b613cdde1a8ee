/*
 * When invoked with no arguments, it navigates the held controller to the "customer-memory" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class CustomerMemoryRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("customer-memory")
    }
}
