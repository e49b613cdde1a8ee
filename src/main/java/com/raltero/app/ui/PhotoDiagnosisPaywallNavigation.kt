/*
 * Paywall callback for the photo diagnosis route; pushes the "paywall" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class PhotoDiagnosisPaywallNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
