/*
 * Stored composable lambda that renders the fixed label 正式会员 through Material3 Text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AdminStatsScreenComposable19 = @Composable { Text("正式会员") }
