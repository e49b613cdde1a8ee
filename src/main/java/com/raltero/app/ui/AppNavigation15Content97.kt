/*
 * Hosts the script card screen as a destination with two exits: back pops the top entry, and start
 * opens learning.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class AppNavigation15Content97(
    private val navController: NavController ) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // Start pushes "learning" on top, so back from there returns to this card.
            ScriptCardScreen(onBack = { navController.popBackStack() }, onStart = { navController.navigate("learning") })
    }
}
