/*
 * Learning path action for the sync learning menu; it navigates to the fixed sync-learning-path
 * route.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_5_2_10(
    private val navController: NavHostController
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController.navigate("sync-learning-path")
    }
}
