/*
 * Pushes the scripts route on the held controller when invoked, backing the growth center's
 * scripts action.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

/** Scripts callback for [AppNavigationRoute123]. */
class AppNavigationRoute123Scripts(private val navController: NavController) : () -> Unit {
    override fun invoke() {
            navController.navigate("scripts")
        }
}
