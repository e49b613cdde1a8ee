/*
 * Renders an explanatory block about field-mode recording: a bold title, a short description and
 * numbered usage steps. All three texts use onPrimaryContainer, so the block reads on a
 * primary-container background.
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

internal val FieldRecordLambda3: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = "实战模式录音", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onPrimaryContainer)
        Spacer(modifier = Modifier.height(8.dp))
        // Alpha 0.8 here and 0.6 on the steps fade emphasis from title to instructions.
        Text(text = "在真实拜访场景中一键开启录音，后台持续识别对话内容，事后自动生成实战报告。", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f))
        Spacer(modifier = Modifier.height(8.dp))
        // Embedded line breaks split the four steps inside one Text.
        Text(text = "使用方式：\n1. 点击开始录音\n2. 正常进行拜访对话\n3. 结束后点击停止\n4. AI自动分析并生成报告", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.6f))
    }
}
