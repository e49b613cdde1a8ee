/*
 * Supplies a lazy-list item that renders the empty user-data hint through emptyHint.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val adminStatsEmptyItem: @Composable LazyItemScope.() -> Unit = {
    emptyHint("暂无用户数据。新用户登录后此处会自动汇总。")
}
