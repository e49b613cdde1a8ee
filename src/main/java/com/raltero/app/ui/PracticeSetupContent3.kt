/*
 * Shows the visit-purpose heading and voice-input field of the setup form. The mode string
 * "ai_manager" switches both the heading and the example placeholder to training or visit topics,
 * and every other mode gets the visit-purpose wording.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 拜访目的输入区（客户扮演 + 管理者扮演两种模式都有）。管理者扮演下标题与 placeholder 改为培训/拜访主题。 */
@Composable
internal fun VisitPurposeSection(
    value: String,
    mode: String,
    onValueChange: (String) -> Unit,
) {
    val isManager = mode == "ai_manager"
    Text(
        text = if (isManager) "培训 / 拜访主题" else "本次拜访目的",
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
    )
    Spacer(Modifier.height(8.dp))
    // label is passed as null here; the bold heading above names the field instead.
    com.raltero.app.ui.components.VoiceInputTextField(
        text = value,
        onTextChange = onValueChange,
        label = null,
        placeholder = if (isManager) {
            "例：教练摄影师 / 今日产品动销课 / 新店开业拜访策略"
        } else {
            "例：新品推广 / 上月铺货核对 / 开业见面 / 异常单跟进"
        },
    )
}
