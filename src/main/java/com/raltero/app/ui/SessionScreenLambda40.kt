/*
 * Lays out a Save icon and its label in a row: a 14 dp icon, a 2 dp spacer, then medium-weight
 * text at TextSizes.sp(11).
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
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
 * The icon's content description and the visible text use the same escaped string. Both colours
 * are read from MaterialTheme.colorScheme.primary during composition, so the icon and the label
 * follow the nearest MaterialTheme together.
 */
internal val SessionScreenLambda40: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Filled.Save,
        "\u4fdd\u5b58\u5f55\u97f3",
        Modifier.size(14.dp),
        androidx.compose.material3.MaterialTheme.colorScheme.primary
    )
    Spacer(Modifier.width(2.dp))
    Text(
        "\u4fdd\u5b58\u5f55\u97f3",
        color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        fontSize = TextSizes.sp(11),
        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
    )
}
