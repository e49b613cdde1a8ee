/*
 * Renders a small bold badge label whose color comes from ThemeColors.skyTone() rather than from
 * the Material color scheme.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ChapterListScreenLambda2 {
/**
 * The explicit 9 sp overrides labelSmall's size while the style still supplies its other settings;
 * the padding adds 5 dp on each side and 1 dp above and below.
 */
@Composable
operator fun invoke() = Text(
    "上次学习",
    style = MaterialTheme.typography.labelSmall,
    color = ThemeColors.skyTone(),
    fontWeight = FontWeight.Bold,
    modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
    fontSize = 9.sp,
)

}
