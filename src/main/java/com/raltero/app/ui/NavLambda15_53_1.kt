package com.raltero.app.ui

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_53_1(
    private val navController: NavHostController
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Back action for the code submission screen; it pops the back stack.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
