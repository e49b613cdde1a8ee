/*
 * Opens "report/" plus the id with default options, so unlike the import flows nothing is popped
 * first.
 */
package com.raltero.app.ui


import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_86_2(private val navController: NavHostController) : Function1<String, Unit> {
    override fun invoke(id: String) {
        this.navController.navigate("report/" + id)
    }
}
