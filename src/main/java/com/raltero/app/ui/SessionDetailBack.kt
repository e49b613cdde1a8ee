package com.raltero.app.ui

import androidx.navigation.NavController

/**
 * Back callback for the session chat route; delegates entirely to popBackStack().
 */
internal class SessionDetailBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
