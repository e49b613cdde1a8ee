package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.MeetingGroup
import java.text.SimpleDateFormat

/**
 * 会议详情页内容渲染 lambda 包装类
 */
internal class MeetingDetailContentLambda2(
    private val padding: androidx.compose.foundation.layout.PaddingValues,
    private val group: MeetingGroup,
    private val todos: List<Todo>,
    private val df: SimpleDateFormat,
    private val onToggleTodo: (Todo) -> Unit,
) {
    @Composable
    fun Content() {
        MeetingDetailContent(padding, group, todos, df, onToggleTodo)
    }
}
