/*
 * Lays out a padded column of labelled session facts from SessionDetail, one InfoRow each, beneath
 * a small section heading.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.ui.quickrecording.formatDuration

@Composable
internal fun SessionInfoCardColumn(detail: SessionDetail) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Text("会话信息", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(8.dp))
        InfoRow("场景", detail.sceneName)
        // The visit-purpose row appears only for sessions of type "practice" whose purpose has
        // non-whitespace text. Otherwise it is left out rather than shown empty.
        if (detail.sessionType == "practice" && detail.visitPurpose.isNotBlank()) {
            InfoRow("拜访目的", detail.visitPurpose)
        }
        InfoRow("对话条数", detail.messageCount.toString())
        // The duration is held in seconds and passed to formatDuration for display.
        InfoRow("录音时长", formatDuration(detail.durationSeconds))
        InfoRow("创建时间", detail.createdAtStr)
        InfoRow("操作人", detail.memberName)
    }
}
