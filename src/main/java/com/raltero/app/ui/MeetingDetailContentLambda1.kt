package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.MeetingGroup
import java.text.SimpleDateFormat

/**
 * 会议详情页内容渲染 lambda 包装类
 */
internal class MeetingDetailContentLambda1(
    private val group: MeetingGroup,
    private val todos: List<Todo>,
    private val df: SimpleDateFormat,
    private val onToggleTodo: (Todo) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { MeetingDetailHeader(df, group) }
        // A summary that is empty or only whitespace skips the summary section entirely.
        if (group.summary.isNotBlank()) {
            lazyColumn.item { MeetingDetailSummary(group) }
        }
        if (group.decisions.isNotEmpty()) {
            lazyColumn.item { MeetingDetailDecisions(group) }
        }
        if (group.keyPoints.isNotEmpty()) {
            lazyColumn.item { MeetingDetailKeyPoints(group) }
        }
        if (todos.isNotEmpty()) {
            lazyColumn.item { MeetingDetailTodos(todos, onToggleTodo) }
        }
        // The spacer is always added last, so the list ends with 24dp of space even when every
        // optional section is skipped.
        lazyColumn.item {
            Spacer(Modifier.height(24.dp))
        }
    }
}
