/*
 * One line of hint text in the theme's labelSmall style and the muted onSurfaceVariant color.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** 一行浅色提示文字（HintLineUpdate 调用），written from its one call. */
@Composable
internal fun HintLine(text: String) {
    Text(text, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
}
