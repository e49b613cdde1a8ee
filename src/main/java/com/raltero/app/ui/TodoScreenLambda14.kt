/*
 * Shows the literal label 待办标题 at 13sp, taken directly from code rather than from string
 * resources.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun `TodoScreenLambda$lambda$14`() {
    Text(text = "待办标题", fontSize = 13.sp)
}
