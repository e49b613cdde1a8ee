/*
 * Stored composable lambda that renders the fixed label 批量升级会员 through Material3 Text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AdminStatsScreenComposable17 = @Composable { Text("批量升级会员") }
