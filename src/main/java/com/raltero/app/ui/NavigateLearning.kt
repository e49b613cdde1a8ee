/*
 * A no-argument function object that pushes the learning route onto the controller.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class NavigateLearning(
    private val navController: NavHostController,
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate("learning")
    }
}
