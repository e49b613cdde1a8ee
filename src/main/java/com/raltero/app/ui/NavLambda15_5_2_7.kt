package com.raltero.app.ui

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

/**
 * Olympiad action for the sync learning menu; it navigates to the fixed sync-olympiad route.
 */
class NavLambda15_5_2_7(
    private val navController: NavHostController
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController.navigate("sync-olympiad")
    }
}
