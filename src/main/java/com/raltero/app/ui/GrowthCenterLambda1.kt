/*
 * Renders the growth-center label as plain Text with default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val GrowthCenterLambda1: @Composable () -> Unit = {
    Text("成长中心")
}
