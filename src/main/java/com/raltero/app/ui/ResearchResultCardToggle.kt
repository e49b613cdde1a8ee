/*
 * Inverts the shared expanded flag on each call, so two calls restore it; ResearchResultCardIcon
 * reads this flag to choose its arrow.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// 调研结果卡片：切换展开状态
internal class ResearchResultCardToggle(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
