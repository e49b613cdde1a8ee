/*
 * Pushes the personal-knowledge route when invoked. The growth center and knowledge destinations
 * both construct this callback.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

/** PersonalKnowledge callback for [AppNavigationRoute123]. */
class AppNavigationRoute123PersonalKnowledge(private val navController: NavController) : () -> Unit {
    override fun invoke() {
            navController.navigate("personal-knowledge")
        }
}
