/*
 * Provides a gray 取消 (cancel) label for a RowScope button slot, with a fixed color rather than a
 * theme color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val PsychHelpComposable14: @Composable RowScope.() -> Unit =  { Text("取消", color = Color.Gray) }
