/*
 * Pushes the script-cards route on the held controller when invoked, backing the growth center's
 * script cards action.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

/** ScriptCards callback for [AppNavigationRoute123]. */
class AppNavigationRoute123ScriptCards(private val navController: NavController) : () -> Unit {
    override fun invoke() {
            navController.navigate("script-cards")
        }
}
