/*
 * Renders the 移除 (Remove) label in proseColor() at TextSizes.size(11), as content for a RowScope
 * slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal val StudentGrowthScreenLambda22: @Composable (RowScope.() -> Unit) = { Text("移除", color = proseColor(), fontSize = TextSizes.size(11)) }
