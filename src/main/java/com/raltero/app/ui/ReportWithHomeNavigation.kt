/*
 * Opens report/{id} with HomeNavOptions, so the stack is first popped back to the home
 * destination.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class ReportWithHomeNavigation(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(id: String) {
        navController.navigate("report/$id", HomeNavOptions)
    }
}
