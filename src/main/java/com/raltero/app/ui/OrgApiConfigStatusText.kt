/*
 * Renders a small status label for an organization API configuration. Both its text and its colour
 * are chosen from the single apiReady flag.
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
import com.raltero.app.engine.OrgApiConfig

internal class OrgApiConfigStatusText(
    private val orgApiConfig: OrgApiConfig
) {
    @Composable
    operator fun invoke() {
        // When apiReady is true the label reads 已就绪 in the theme's primary colour. When it is
        // false it reads 未就绪 in the error colour. The text and colour conditions must change
        // together.
        Text(
            text = if (orgApiConfig.apiReady) "已就绪" else "未就绪",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = if (orgApiConfig.apiReady) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
