/*
 * RowScope content lambda that lays out a 14 dp ExpandLess icon, a 4 dp gap and a medium-weight
 * label at TextSizes.sp(12), side by side.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import units.TextSizes

/**
 * The icon and the text both call ThemeColors.classicalPoemColor(), so the glyph and the label
 * share one tint. In the enclosing Row, the 4 dp Spacer becomes the horizontal gap between them.
 */
internal val SessionScreenLambda35: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.ExpandLess, "\u5c55\u5f00\u5efa\u8bae", Modifier.size(14.dp), ThemeColors.classicalPoemColor())
    Spacer(Modifier.width(4.dp))
    Text(
        "\u5c55\u5f00AI\u5efa\u8bae",
        color = ThemeColors.classicalPoemColor(),
        fontSize = TextSizes.sp(12),
        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
    )
}
