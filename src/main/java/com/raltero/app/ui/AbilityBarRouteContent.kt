/*
 * Renders the ability-bar destination and hands AbilityBar a back callback that pops this entry
 * off the NavController's back stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class AbilityBarRouteContent(private val navController: NavController) {

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AbilityBar(ScreenBackAction(navController))
    }
}
