/*
 * Draws a block formula as centred serif text on a full-width, rounded surfaceVariant Surface.
 * FormulaBlock builds the text lambda with onSurfaceVariant, the theme's matching foreground
 * colour, and runs it straight away.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The dollar signs are removed only when both ends carry one, so " $ x^2 $ " gives "x^2" while
 * "$x" is drawn unchanged.
 */
fun formulaBlockTextContent(
    formula: String,
    textColor: Color
): @Composable () -> Unit = {
    // Strip the surrounding "$" delimiters of the formula
    val cleanFormula = formula.trim()
        .removeSurrounding("\$", "\$")
        .trim()
    Text(
        text = cleanFormula,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        color = textColor,
        fontSize = 14.sp,
        fontFamily = FontFamily.Serif,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
}

/** 公式块（formulaBlockContent 的调用）：整行的浅底圆角块，公式由 formulaBlockTextContent 居中绘制。 */
@Composable
fun FormulaBlock(formula: String) {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
        // The trailing () runs the lambda inside the Surface's content, so the text is drawn on
        // the rounded background.
        formulaBlockTextContent(formula, MaterialTheme.colorScheme.onSurfaceVariant)()
    }
}
