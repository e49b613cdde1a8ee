/*
 * Renders the text 科目（如：数学） (Subject, e.g. math) at TextSizes.size(12).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal val StudentGrowthScreenLambda8: @Composable (() -> Unit) = { Text("科目（如：数学）", fontSize = TextSizes.size(12)) }
