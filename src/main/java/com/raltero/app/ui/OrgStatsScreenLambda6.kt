/*
 * Emits one lazy list item whose emptyHint text says no visit records exist yet.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object OrgStatsScreenLambda6 {
    @Composable
    operator fun invoke(i: LazyItemScope) {
        emptyHint("暂无拜访记录。管辖范围内的下级账号完成沟通后此处会列出。")
    }
}
