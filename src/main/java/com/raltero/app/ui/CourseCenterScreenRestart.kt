package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.n_2

internal class CourseCenterScreenRestart(private val navController: n_2) {
    @Composable
    operator fun invoke() {
        // Re-enters the course center with the same navigation controller.
        CourseCenterScreen(navController)
    }
}
