/*
 * Renders the bold title text "同步奥赛" with otherwise default text styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val OlympiadScreenLambda1: @Composable () -> Unit = {
    Text("同步奥赛", fontWeight = FontWeight.Bold) 
}
