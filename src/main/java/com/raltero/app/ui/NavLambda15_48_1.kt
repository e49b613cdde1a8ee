package com.raltero.app.ui

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

/**
 * Back action for the diagnosis summary; it pops the back stack.
 */
class NavLambda15_48_1(
    private val navController: NavHostController
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
