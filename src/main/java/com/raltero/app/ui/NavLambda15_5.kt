/*
 * Composes the sync learning destination by calling featureGate with the sync_learn key, a paywall
 * action and the menu content. Every menu callback shares this destination's NavHostController.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_5(
    private val navController: NavHostController
) : Lambda<Unit>(4), (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * A new NavLambda15_5_2 is built inside the content lambda each time that lambda runs.
     */
    override fun invoke(
        @Suppress("unused") scope: AnimatedContentScope, 
        @Suppress("unused") entry: NavBackStackEntry, 
        composer: Composer, 
        @Suppress("unused") changed: Int
    ) {
        // The menu is passed as a composable content lambda; the paywall callback only navigates.
        featureGate(featureKey = "sync_learn", onOpenPaywall = NavLambda15_5_1(navController),
            { NavLambda15_5_2(navController)() }, composer, 432, 0)
    }
}
