/*
 * Wraps a NavHostController as a plain callback that pops its back stack.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class NavigateBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
