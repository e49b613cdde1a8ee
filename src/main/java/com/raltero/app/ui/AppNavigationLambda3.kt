/*
 * Navigates to the session/<id> route, putting the given id unchanged into the path.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class AppNavigationLambda3(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(id: String) {
        navController.navigate("session/$id")
    }
}
