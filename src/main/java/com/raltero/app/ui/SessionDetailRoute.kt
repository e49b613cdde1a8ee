/*
 * Reads the sessionId argument from the back stack entry and hands it to ChatScreen, or null when
 * it is empty, with a popping back callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class SessionDetailRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The arguments bundle or the key may be absent; both collapse to an empty string here.
        val sessionId = backStackEntry.arguments?.getString("sessionId") ?: ""
        // A missing or empty session id opens the chat without a session
        ChatScreen(SessionDetailBack(navController), sessionId = if (sessionId.isEmpty()) null else sessionId)
    }
}
