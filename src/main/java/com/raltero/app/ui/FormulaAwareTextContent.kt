/*
 * Wraps the FormulaAwareText call and its five styling arguments in a composable lambda, so a
 * caller can pass it on as slot content.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

fun formulaAwareTextContent(
    content: String,
    modifier: Modifier,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    color: Color
): @Composable () -> Unit = {
    FormulaAwareText(content, modifier, fontSize, lineHeight, color)
}
