/*
 * Composes the diagnosis summary destination, with a back action that pops the navigation stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_48(
    private val navController: NavHostController
) : Lambda<Unit>(4), (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        @Suppress("unused") scope: AnimatedContentScope, 
        @Suppress("unused") entry: NavBackStackEntry, 
        composer: Composer, 
        @Suppress("unused") changed: Int
    ) {
        // The subject comes from shared state set before navigating, not from the entry's
        // arguments; when it is null, nothing is composed.
        val subject = currentSubject ?: return
        DiagnosisSummaryScreen(subject, NavLambda15_48_1(navController), composer, 0, 0)
    }
}
