/*
 * Emits one small label; the color is read from MaterialTheme, so it follows the current scheme's
 * error color in light and dark themes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object CertificationScreenLambda7 {
// TextButton content: delete label in the error color
@Composable
operator fun RowScope.invoke() = Text(
  "删除",
  color = MaterialTheme.colorScheme.error,
  fontSize = 12.sp
)

}
