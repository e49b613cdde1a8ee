/*
 * Renders the 培养教练 (Development coach) label at TextSizes.size(12) for a composable slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal val StudentGrowthScreenLambda6: @Composable (() -> Unit) = { Text("培养教练", fontSize = TextSizes.size(12)) }
