/*
 * Wraps a group, a date format and a click callback so that Content can call MeetingGroupCard
 * again with the same arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.MeetingGroup
import java.text.SimpleDateFormat

/**
 * 重新调用 MeetingGroupCard 的 Composable lambda 包装类。
 */
@Suppress("FunctionName")
internal class MeetingGroupCardLambda3(
    private val group: MeetingGroup,
    private val df: SimpleDateFormat,
    private val onClick: () -> Unit,
) {
    @Composable
    fun Content() {
        MeetingGroupCard(group, df, onClick)
    }
}
