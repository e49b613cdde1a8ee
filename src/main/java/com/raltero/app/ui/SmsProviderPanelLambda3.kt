/*
 * Shows a centred empty-state message for the provider list: a faded line saying no provider is
 * configured yet ("暂无服务商配置"), then a fainter small note that development mode will be used, with
 * the verification code returned in plain text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.SmsProviderPanelLambda3() {
    val baseModifier = Modifier
    // The nested Column fills the width and uses horizontal centering, so both lines sit centred
    // regardless of the outer column's alignment.
    Column(modifier = baseModifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val hintColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        Text("暂无服务商配置", color = hintColor)
        Spacer(modifier = Modifier.height(8.dp))
        // The note uses 0.4 alpha against the hint's 0.5, so it reads one step quieter.
        val noteColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
        Text("将使用开发模式（验证码明文返回）", color = noteColor, style = MaterialTheme.typography.bodySmall)
    }
}
