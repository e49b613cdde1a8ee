/*
 * Renders the bold title text "设置" with otherwise default text styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val NavigationLambda2: @Composable () -> Unit = {
    Text("设置", fontWeight = FontWeight.Bold) 
}
