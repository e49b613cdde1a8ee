package com.raltero.app.audiotuner

import androidx.compose.foundation.pager.v_2

/**
 * 当前选中的页面索引
 */
class SelectedTabIndex(private val pagerState: v_2) : Function0<Int> {
    /**
     * Read on every call, so no index is held here.
     */
    override fun invoke(): Int = pagerState.j()
}
