/*
 * Back callback for LearningScreen that pops one back-stack entry.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class LearningPopAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
