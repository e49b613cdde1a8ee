/*
 * Renders 同步学 (Sync learning) in bold, taking size and color from the ambient text style.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val SyncLearnScreenLambda1: @Composable (() -> Unit) = { Text("同步学", fontWeight = FontWeight.Bold) }
