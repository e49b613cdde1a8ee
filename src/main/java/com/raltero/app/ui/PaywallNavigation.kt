/*
 * Paywall callback from the document scan screen; pushes the "paywall" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class PaywallNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
