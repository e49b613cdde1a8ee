/*
 * Supplies the body of the communication summary destination. It renders the summary screen with
 * five callbacks built over the same navController. They go back, open a report by id, open a
 * session (optionally at one message), open the meeting summary, and open the communication trend.
 */
package com.raltero.app.ui

import androidx.compose.animation.f_2
import androidx.compose.runtime.Composer
import androidx.navigation.j_2
import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_86(private val navController: y_2) : Function4<f_2, j_2, Composer, Int, Unit> {
    override fun invoke(composable: f_2, navBackStackEntry: j_2, composer: Composer, changed: Int) {
        CommunicationScreens.communicationSummaryScreen(NavigationKt_AppNavigation_15_86_1(this.navController), NavigationKt_AppNavigation_15_86_2(this.navController), NavigationKt_AppNavigation_15_86_3(this.navController), NavigationKt_AppNavigation_15_86_4(this.navController), NavigationKt_AppNavigation_15_86_5(this.navController), null, composer, 0, 32)
    }
}
