package com.raltero.app.ui

import androidx.navigation.NavHostController

/** Back callback for [AppNavigationRoute121]; returns to the previous destination. */
class AppNavigationRoute121Back(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
            navController.popBackStack()
        }
}
