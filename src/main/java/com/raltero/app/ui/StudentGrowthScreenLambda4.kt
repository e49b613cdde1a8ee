/*
 * Renders the 点滴记录 (Everyday records) label at TextSizes.size(12) for a composable slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal val StudentGrowthScreenLambda4: @Composable (() -> Unit) = { Text("点滴记录", fontSize = TextSizes.size(12)) }
