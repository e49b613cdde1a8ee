/*
 * Pushes the knowledge-scan route onto the held controller; the route must exist in the graph, or
 * navigate throws.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

/** Scan callback for [AppNavigationRoute120]. */
class AppNavigationRoute120Scan(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
            navController.navigate("knowledge-scan")
        }
}
