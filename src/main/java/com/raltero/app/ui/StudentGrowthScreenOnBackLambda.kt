package com.raltero.app.ui

import androidx.compose.runtime.Composable

// Recomposition restart block of StudentGrowthScreen.
internal class StudentGrowthScreenOnBackLambda(private val onBack: () -> Unit) {
    /**
     * Re-invokes StudentGrowthScreen with the captured onBack.
     */
    @Composable
    operator fun invoke() { StudentGrowthScreen(onBack) }
}
