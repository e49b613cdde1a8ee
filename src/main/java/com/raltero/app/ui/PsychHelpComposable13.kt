/*
 * Provides a bold 创建 (create) label for a RowScope button slot. Its color comes from wordColor()
 * on each composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val PsychHelpComposable13: @Composable RowScope.() -> Unit =  { Text("创建", fontWeight = FontWeight.Bold, color = wordColor()) }
