package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class ReportOpener(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(id: String) {
        // Plain push onto the current stack, unlike ReportWithHomeNavigation, which passes
        // HomeNavOptions.
        navController.navigate("report/$id")
    }
}
