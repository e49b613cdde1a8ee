/*
 * Captures a formula string in a composable lambda that renders FormulaBlock.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

fun formulaBlockContent(formula: String): @Composable () -> Unit = {
    
FormulaBlock(formula)
}
