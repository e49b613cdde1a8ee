/*
 * Shows a fixed title string in bold; all other text styling comes from the surrounding theme.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun FeedbackScreenLambda1() {
    Text(
        text = "意见反馈",
        fontWeight = FontWeight.Bold
    )
}
