package com.raltero.app.ui

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_51_1(
    private val navController: NavHostController
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Back action for the topic detail screen; it pops the back stack.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
