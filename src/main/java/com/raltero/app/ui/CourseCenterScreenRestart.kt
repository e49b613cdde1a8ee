/*
 * Renders CourseCenterScreen with the given NavController, so the screen can be invoked as an
 * object.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class CourseCenterScreenRestart(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        CourseCenterScreen(navController)
    }
}
