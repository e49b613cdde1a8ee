/*
 * Provides a compact status chip reading "configured", in the primary colour at 11 sp and medium
 * weight.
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

internal object AiSettingsLambda4 {
    /**
     * Padding, font size and weight match the "not configured" chip exactly. Only the text and
     * colour differ, so swapping the two keeps the same spacing.
     */
    val content: @Composable () -> Unit = {
        Text("已配置", modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.primary, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}
