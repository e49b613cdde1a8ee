/*
 * Draws a small source attribution text in the tertiary-container content color at 70% opacity, at
 * 9 sp with tight padding.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Source attribution label. */
@Composable
internal fun SourceTextLabel(sourceText: String) {
    // The explicit 9 sp fontSize overrides the size from labelSmall, while the style's other
    // values still apply.
    Text(sourceText, modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
        color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.7f), fontSize = 9.sp, style = MaterialTheme.typography.labelSmall)
}
