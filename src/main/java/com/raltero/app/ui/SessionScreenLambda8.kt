/*
 * Holds a composable block that tells the user, in Chinese, that their AI suggestion minutes are
 * used up, while speech recognition and conversation keep working.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object SessionScreenLambda8 {
    val aiQuotaExhaustedText: @Composable () -> Unit = {
        Column(modifier = Modifier) {
            Text(text = "您当前的AI建议分钟数已用完，语音识别和对话仍可继续，但AI话术建议将暂停推送。")
            // The 8dp gap sets off the second line, an upgrade offer drawn in the primary color
            // and medium weight.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "升级正式会员获取 1000 分钟AI建议，解锁云端同步。",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
