/*
 * Route body that ignores its animation scope and back stack entry and shows KnowledgeScanScreen
 * with a back callback that pops the stack.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class KnowledgeScanRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        KnowledgeScanScreen(KnowledgeScanBack(navController))
    }
}
