/*
 * Builds the body of the SMS provider settings header card: a semibold titleMedium title above a
 * dimmed bodySmall description.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object SmsProviderPanelLambda1 {
    val headerCardContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "短信服务商配置",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The description says several SMS providers are tried in priority order, with a
            // fallback to a development mode when none is available; alpha 0.7 mutes it below the
            // title.
            Text(
                text = "支持腾讯云/阿里云/华为云短信，按优先级依次尝试。无可用服务商时自动降级为开发模式（返回验证码明文）。",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
