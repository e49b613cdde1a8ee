/*
 * Navigates to report/{id}; for example, id 42 gives report/42. LearningScreen uses it as
 * onOpenReport.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class ReportOpener(private val navController: NavController) : (String) -> Unit {
    override fun invoke(id: String) {
        navController.navigate("report/$id")
    }
}
