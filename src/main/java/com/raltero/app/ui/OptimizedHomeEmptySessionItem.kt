package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.a8_2
import com.raltero.app.ui.components.EmptyState

/** 会话列表为空时显示的占位项。 */
internal val OptimizedHomeEmptySessionItem: @Composable LazyItemScope.() -> Unit = {
    EmptyState(
        icon = a8_2.a(),
        title = "暂无会话",
        modifier = Modifier.padding(vertical = AppTokens.dimens.large),
        subtitle = "点击上方「实时会话」开始新会话"
    )
}
