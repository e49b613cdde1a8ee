/*
 * Composable icon slot that draws the filled Delete glyph, with 清空 ("clear") as the accessibility
 * description read by screen readers.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

internal object VoiceprintManageScreenLambda32 {
    @Composable
    operator fun invoke(): Unit {
        // The fixed 18.dp size overrides the icon's default 24.dp, keeping it compact.
        Icon(Icons.Default.Delete, "清空", Modifier.size(18.dp))
    }

}
