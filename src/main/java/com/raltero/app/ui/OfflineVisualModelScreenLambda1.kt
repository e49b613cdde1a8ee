/*
 * Renders the plain title text "离线视觉模型" with default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val OfflineVisualModelScreenLambda1: @Composable () -> Unit = {
    Text("离线视觉模型") 
}
