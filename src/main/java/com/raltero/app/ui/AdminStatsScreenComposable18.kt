/*
 * Composable lambda that renders two fixed digit strings on separate lines, split by the embedded
 * newline.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AdminStatsScreenComposable18 = @Composable { Text("13800000000\n13800000001") }
