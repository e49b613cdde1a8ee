/*
 * Callback that pushes the privacy-policy route onto the NavController's back stack.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class PrivacyPolicyAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("privacy-policy")
    }
}
