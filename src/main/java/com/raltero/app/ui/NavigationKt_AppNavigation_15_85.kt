/*
 * Supplies the body of the audio import destination with three callbacks that share one
 * navController. The first goes back, the second opens a report by id after popping to home, and
 * the third opens the hotword library.
 */
package com.raltero.app.ui

import androidx.compose.animation.f_2
import androidx.compose.runtime.Composer
import androidx.navigation.j_2
import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_85(private val navController: y_2) : Function4<f_2, j_2, Composer, Int, Unit> {
    override fun invoke(composable: f_2, navBackStackEntry: j_2, composer: Composer, changed: Int) {
        CommunicationScreens.audioImportScreen(NavigationKt_AppNavigation_15_85_1(this.navController), NavigationKt_AppNavigation_15_85_2(this.navController), NavigationKt_AppNavigation_15_85_3(this.navController), null, composer, 0, 8)
    }
}
