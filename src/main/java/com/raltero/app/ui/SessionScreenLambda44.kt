/*
 * Emits an icon from TextSizes.helpIcon() and a medium-weight label. Both are tinted via
 * ThemeColors.classicalPoemColor() and use one escaped string as description and text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import units.TextSizes

/**
 * The lambda has no layout receiver and no Spacer, so the layout that invokes it places the icon
 * and text and supplies any gap.
 */
internal val SessionScreenLambda44: @Composable () -> Unit = {
    Icon(TextSizes.helpIcon(), "\u8bdd\u672f\u6c42\u52a9", Modifier.size(18.dp), ThemeColors.classicalPoemColor())
    Text(
        "\u8bdd\u672f\u6c42\u52a9",
        color = ThemeColors.classicalPoemColor(),
        fontSize = TextSizes.sp(11),
        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
    )
}
