/*
 * Callback that pops the top back-stack entry and returns to the previous destination.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class PopBackAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
