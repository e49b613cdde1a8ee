/*
 * Supplies the selected tab index by reading the pager's current page on every call.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.pager.PagerState

/**
 * 当前选中的页面索引
 */
class SelectedTabIndex(private val pagerState: PagerState) : Function0<Int> {
    override fun invoke(): Int = pagerState.currentPage
}
