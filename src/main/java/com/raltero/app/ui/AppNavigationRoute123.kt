/*
 * Renders the growth center destination and binds its back action and six forward actions to
 * callback objects that share one controller. Each forward callback pushes a fixed route string,
 * and back pops the stack. The parameter is typed NavController, so it accepts any subtype.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** Destination content showing [growthCenterScreen]. */
class AppNavigationRoute123(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            // This destination and the knowledge destination construct the same personal knowledge
            // callback class, so both push the same route.
            growthCenterScreen(
                onBack = AppNavigationRoute123Back(navController),
                onKnowledgeBase = AppNavigationRoute123KnowledgeBase(navController),
                onPersonalKnowledge = AppNavigationRoute123PersonalKnowledge(navController),
                onScripts = AppNavigationRoute123Scripts(navController),
                onAiMemory = AppNavigationRoute123AiMemory(navController),
                onVoiceprintAttendance = AppNavigationRoute123VoiceprintAttendance(navController),
                onScriptCards = AppNavigationRoute123ScriptCards(navController)
            )
    }
}
