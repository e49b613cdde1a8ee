/*
 * Supplies the content for a navigation destination that shows AudioTunerScreen, whose back action
 * pops the top entry off the NavController's back stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltero.app.audiotuner.AudioTunerScreen

class AudioTunerRoute(private val navController: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        AudioTunerScreen(onBack = { navController.popBackStack() })
    }
}
