/*
 * Renders the 学霸画像 (Top-student profile) label at TextSizes.size(12) for a composable slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal val StudentGrowthScreenLambda5: @Composable (() -> Unit) = { Text("学霸画像", fontSize = TextSizes.size(12)) }
