/*
 * Shows ChatScreen with a fresh back callback, reading the shared text and document kind from
 * SharedUiState during composition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltero.app.SharedUiState

internal class ChatRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A null shared text becomes an empty string; the flag is true only when docKind equals
        // "chat".
        ChatScreen(ChatBack(navController), SharedUiState.sharedText.value ?: "", SharedUiState.docKind.value == "chat")
    }
}
