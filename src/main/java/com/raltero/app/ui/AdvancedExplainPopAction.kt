/*
 * Back callback for the advanced explain screen that pops one back-stack entry.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class AdvancedExplainPopAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
