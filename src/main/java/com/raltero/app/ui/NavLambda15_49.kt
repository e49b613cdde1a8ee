/*
 * Composes the olympiad destination and hands it three callbacks built around the same controller.
 * The back callback pops the stack, while the topic and code callbacks store the chosen topic
 * before they navigate.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_49(
    private val navController: NavHostController
) : Lambda<Unit>(4), (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        @Suppress("unused") scope: AnimatedContentScope, 
        @Suppress("unused") entry: NavBackStackEntry, 
        composer: Composer, 
        @Suppress("unused") changed: Int
    ) {
        // The scope, entry and changed flag go unused, so this screen reads no route arguments.
        OlympiadScreen(
            onBack = NavLambda15_49_1(navController),
            onSelectTopic = NavLambda15_49_2(navController),
            onCode = NavLambda15_49_3(navController),
            composer, 0, 0
        )
    }
}
