/*
 * Callback that pushes the "paywall" route onto the controller's back stack.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class SessionPaywallNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
