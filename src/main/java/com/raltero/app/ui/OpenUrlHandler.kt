/*
 * Callable that stores a URL in SharedUiState.openKbWebPageUrl, then opens the knowledge-base
 * route, reusing it if it is already on top.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import com.raltero.app.SharedUiState

class OpenUrlHandler(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(url: String) {
        SharedUiState.openKbWebPageUrl.value = url
        navController.navigate("knowledge-base") { launchSingleTop = true }
    }
}
