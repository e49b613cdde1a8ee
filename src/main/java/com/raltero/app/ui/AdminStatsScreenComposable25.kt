/*
 * Lazy-list item content that hands emptyHint a fixed no-summary, tap-refresh message.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val AdminStatsScreenComposable25: @Composable LazyItemScope.() -> Unit = {
                        emptyHint("暂无汇总数据。点击刷新加载。") }
