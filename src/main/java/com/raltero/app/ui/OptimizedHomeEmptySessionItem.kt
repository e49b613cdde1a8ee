/*
 * Supplies a lazy-list item lambda that wraps the shared EmptyState placeholder in a Box padded
 * vertically by AppTokens.dimens.large.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline

/** 会话列表为空时显示的占位项。 */
internal val OptimizedHomeEmptySessionItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.padding(vertical = AppTokens.dimens.large)) {
        // The subtitle points the user to the 实时会话 entry above the list to start a new session.
        EmptyState(
            icon = Icons.Filled.ChatBubbleOutline,
            title = "暂无会话",
            subtitle = "点击上方「实时会话」开始新会话"
        )
    }
}
