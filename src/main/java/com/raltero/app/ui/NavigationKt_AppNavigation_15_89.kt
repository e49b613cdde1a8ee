/*
 * Supplies the body of the detail destination. It renders the detail screen with one back callback
 * over the navController and ignores the scope and back-stack entry.
 */
package com.raltero.app.ui

import androidx.compose.animation.f_2
import androidx.compose.runtime.Composer
import androidx.navigation.j_2
import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_89(private val navController: y_2) : Function4<f_2, j_2, Composer, Int, Unit> {
    override fun invoke(composable: f_2, navBackStackEntry: j_2, composer: Composer, changed: Int) {
        DetailScreens.detailScreen(0, 0, composer, NavigationKt_AppNavigation_15_89_1(this.navController))
    }
}
