/*
 * Paywall action handed to the feature gate; it pushes the fixed paywall route.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_5_1(
    private val navController: NavHostController
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
