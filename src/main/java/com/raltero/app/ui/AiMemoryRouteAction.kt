/*
 * When invoked with no arguments, it navigates the held controller to the "ai-memory" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class AiMemoryRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("ai-memory")
    }
}
