/*
 * Holds a row-scoped composable that draws the fixed label "Start new analysis" at 12 sp in a dark
 * grey, overriding the theme's text size and colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

internal object PsychHelpScreenLambda9 {

    /**
     * The colour literal is ARGB, so its leading FF makes the grey fully opaque.
     */
    val content: @Composable RowScope.() -> Unit = {
        val labelFontSize: TextUnit = 12.sp
        val label = "开始新分析"

        Text(
            text = label,
            color = Color(0xFF444444),
            fontSize = labelFontSize
        )
    }
}
