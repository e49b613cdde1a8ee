/*
 * Emits one lazy list item whose emptyHint text says no statistics exist yet.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object OrgStatsScreenLambda4 {
    @Composable
    operator fun invoke(i: LazyItemScope) {
        emptyHint("暂无统计数据，下级账号产生拜访后此处自动汇总。")
    }
}
