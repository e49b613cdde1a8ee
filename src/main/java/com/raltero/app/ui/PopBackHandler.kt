package com.raltero.app.ui

import androidx.navigation.NavHostController

/**
 * Wraps navController.popBackStack() as a plain () -> Unit callback.
 */
internal class PopBackHandler(private val navController: NavHostController) : () -> Unit {
    override fun invoke() { navController.popBackStack() }
}
