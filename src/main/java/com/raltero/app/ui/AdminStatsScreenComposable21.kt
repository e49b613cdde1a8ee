/*
 * Lazy-list item content that passes a fixed no-communication-records message to emptyHint.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val AdminStatsScreenComposable21: @Composable LazyItemScope.() -> Unit = {
                emptyHint("该用户暂无沟通记录。") }
