package com.raltero.app.ui

import androidx.compose.ui.graphics.Color

// The student-growth screen's colours, as its log cards name them; each follows the light/dark theme.
internal object StudentGrowthColors {
    fun highlight(): Color = ThemeColors.proseColor()
    fun accent(): Color = ThemeColors.proseColor()
    fun muted(): Color = ThemeColors.roseTone()
    fun positive(): Color = ThemeColors.positiveColor()
    fun negative(): Color = ThemeColors.negativeColor()
}
