/*
 * Jumps instantly to two items above the message matching targetMessageId, or animates to the last
 * message when the ID is null or unmatched. Being suspend, it must run in a coroutine.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState

/** 有目标消息时滚动到它附近，否则平滑滚到列表末尾 */
internal suspend fun scrollToTargetMessage(
    targetMessageId: String?,     // 待定位的消息 ID，null 时直接滚到末尾
    listState: LazyListState,
    uiState: State<SessionUiState>,
) {
    // 没有消息时不滚动
    if (uiState.value.messages.isEmpty()) return

    targetMessageId?.let { targetId ->
        val targetIndex = uiState.value.messages.indexOfFirst { message -> message.id == targetId }
        // A match at index 5 lands on 3, while index 1 clamps to 0.
        if (targetIndex >= 0) {
            // 定位到目标消息之前两条的位置
            listState.scrollToItem(maxOf(0, targetIndex - 2))
            return // 找到目标后不再滚到末尾
        }
    }

    // 未找到目标 → 平滑滚到最后一条
    listState.animateScrollToItem(index = uiState.value.messages.lastIndex)
}
