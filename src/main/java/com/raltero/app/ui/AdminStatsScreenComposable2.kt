/*
 * Stored composable lambda that renders the fixed heading 用户统计 through Material3 Text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AdminStatsScreenComposable2 = @Composable { Text("用户统计") }
