/*
 * Callback that pushes the paywall route onto the back stack each time it is invoked.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class PaywallAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
