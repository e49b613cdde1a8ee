/*
 * Pushes the ai-memory route on the held controller when invoked, backing the growth center's AI
 * memory action.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

/** AiMemory callback for [AppNavigationRoute123]. */
class AppNavigationRoute123AiMemory(private val navController: NavController) : () -> Unit {
    override fun invoke() {
            navController.navigate("ai-memory")
        }
}
