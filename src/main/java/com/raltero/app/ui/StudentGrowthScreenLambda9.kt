/*
 * Renders the text 孩子年级（如：五年级） (Child's grade, e.g. fifth grade) at TextSizes.size(12).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal val StudentGrowthScreenLambda9: @Composable (() -> Unit) = { Text("孩子年级（如：五年级）", fontSize = TextSizes.size(12)) }
