/*
 * Shows the screen title, which switches from 会议纪要 to 会议纪要详情 while a group is selected.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import com.raltero.app.viewmodel.MeetingGroup

/**
 * 显示页面标题的 Composable lambda 包装类。
 */
@Suppress("FunctionName")
internal class MeetingSummaryTitleLambda(
    private val selectedGroup: State<MeetingGroup?>,
) {
    @Composable
    fun Content() {
        // Reading selectedGroup.value inside Content makes the title recompose whenever the
        // selection changes.
        Text(text = if (selectedGroup.value != null) "会议纪要详情" else "会议纪要", fontWeight = FontWeight.SemiBold)
    }
}
