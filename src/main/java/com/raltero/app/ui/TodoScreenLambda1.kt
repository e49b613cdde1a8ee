/*
 * Emits one bold Text showing the fixed Chinese title 待办事项, written as a literal rather than a
 * string resource.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun `TodoScreenLambda$lambda$1`() {
    Text(text = "待办事项", fontWeight = FontWeight.Bold)
}
