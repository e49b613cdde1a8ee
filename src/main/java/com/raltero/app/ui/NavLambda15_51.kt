/*
 * Composes the olympiad topic detail destination for the topic in currentOlympiadTopic, with a
 * back action that pops the stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_51(
    private val navController: NavHostController
) : Lambda<Unit>(4), (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        @Suppress("unused") scope: AnimatedContentScope, 
        @Suppress("unused") entry: NavBackStackEntry, 
        composer: Composer, 
        @Suppress("unused") changed: Int
    ) {
        // The topic comes from shared state that the olympiad callbacks set before navigating, not
        // from the entry's arguments; when it is null, nothing is composed.
        val topic = currentOlympiadTopic ?: return
        OlympiadTopicDetailScreen(
            topic = topic,
            onBack = NavLambda15_51_1(navController),
            composer, 0, 0
        )
    }
}
