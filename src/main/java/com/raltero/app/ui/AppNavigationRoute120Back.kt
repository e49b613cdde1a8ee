package com.raltero.app.ui

import androidx.navigation.NavHostController

/** Back callback for [AppNavigationRoute120]; returns to the previous destination. */
class AppNavigationRoute120Back(private val navController: NavHostController) : () -> Unit {
    /**
     * A separate class gives the screen a plain () -> Unit callback.
     */
    override fun invoke() {
            // Same body as the other Back callbacks; change them together if needed.
            navController.popBackStack()
        }
}
