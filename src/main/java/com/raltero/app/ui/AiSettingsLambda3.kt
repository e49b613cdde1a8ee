/*
 * Provides column-scoped content for an explanation card. It shows a bold title, an 8 dp gap, and
 * then one bulleted line per configuration tip, all inside 16 dp of padding.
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

internal object AiSettingsLambda3 {
    val content: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text("配置说明", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(8.dp))
            // The tips say what each of the voice, text and vision models is used for and which
            // credentials each needs. They also say where credentials come from and that personal
            // config beats organization config, which beats the admin fallback.
            val tips = listOf(
                "语音模型：用于录音实时转写和文字转语音，需填写星辰AI控制台的 AppID 和 AppKey",
                "文本大模型：用于AI建议、报告生成等文字处理，需填写天翼云TokenHub的 ApiKey",
                "视觉模型：用于拍照讲题、作业诊断等图片理解场景，仅天翼云TokenHub豆包系列",
                "三级配置优先级：个人配置 > 组织配置 > 管理员配置（兜底）",
                "获取凭据：登录 console.teleai.com.cn 开通服务后获取",
            )
            // Each tip gets a bullet prefix and 2 dp of vertical padding, so five tips add 20 dp
            // in total. Adding a string to the list adds one more line with no other change.
            tips.forEach { tip ->
                Text(
                    "• $tip",
                    modifier = Modifier.padding(vertical = 2.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
