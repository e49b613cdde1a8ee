/*
 * Renders the bold title text "会员中心" with otherwise default text styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val MemberScreenLambda1: @Composable () -> Unit = {
    Text("会员中心", fontWeight = FontWeight.Bold) 
}
