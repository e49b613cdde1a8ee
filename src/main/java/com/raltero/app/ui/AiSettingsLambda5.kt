/*
 * Provides a compact status chip reading "not configured", in the error colour at 11 sp and medium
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

internal object AiSettingsLambda5 {
    /**
     * Padding, font size and weight mirror the "configured" chip. The error colour is the only
     * visual cue besides the text.
     */
    val content: @Composable () -> Unit = {
        Text("未配置", modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.error, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}
