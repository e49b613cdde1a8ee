/*
 * Back callback for screens, which pops the current entry off the NavController's back stack.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class ScreenBackAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
