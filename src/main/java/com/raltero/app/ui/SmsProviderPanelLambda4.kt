/*
 * Renders a compact "启用" (enabled) status label in a fixed green that does not come from the
 * theme, using 11 sp text and small padding.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@Suppress("MagicNumber")
internal fun SmsProviderPanelLambda4() {
    // This fixed ARGB literal is what the MagicNumber suppression covers.
    val enabledColor = Color(0xFF2E7D32)
    Text(text = "启用", color = enabledColor, fontSize = 11.sp, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
}
