/*
 * Back callback that pops one entry off the navigation back stack.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class ReportPopAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
