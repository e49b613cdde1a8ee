/*
 * Renders a fixed Chinese title in bold and keeps the other text settings from the surrounding
 * style.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object CodeSubmissionScreenLambda1 {
@Composable
operator fun invoke() = Text(
    "代码提交",
    fontWeight = FontWeight.Bold
)

}
