package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function4

internal class HotwordLibraryRoute(private val navController: NavHostController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
        // hotwordLibraryScreen takes only the back callback, and this destination reads nothing
        // from the entry.
        hotwordLibraryScreen(HotwordLibraryPopAction(navController))
    }
}
