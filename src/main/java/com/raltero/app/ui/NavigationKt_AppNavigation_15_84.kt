/*
 * Supplies the body of one navigation destination: each call renders the import screen and gives
 * it two callbacks that share one navController.
 */
package com.raltero.app.ui

import androidx.compose.animation.f_2
import androidx.compose.runtime.Composer
import androidx.navigation.j_2
import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_84(private val navController: y_2) : Function4<f_2, j_2, Composer, Int, Unit> {
    override fun invoke(composable: f_2, navBackStackEntry: j_2, composer: Composer, changed: Int) {
        // The composable scope and back-stack entry parameters are not read here.
        ImportScreens.importScreen(NavigationKt_AppNavigation_15_84_1(this.navController), NavigationKt_AppNavigation_15_84_2(this.navController), null, composer, 0, 4)
    }
}
