/*
 * Back callback that pops the top destination off the controller's back stack.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class ChatBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
