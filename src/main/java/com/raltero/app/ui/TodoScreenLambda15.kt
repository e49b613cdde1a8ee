/*
 * Shows the literal label 详细描述（可选） at 13sp, written in code rather than in string resources.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun `TodoScreenLambda$lambda$15`() {
    Text(text = "详细描述（可选）", fontSize = 13.sp)
}
