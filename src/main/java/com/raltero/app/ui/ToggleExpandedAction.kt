/*
 * Callable action that flips the shared expanded flag, so successive calls alternate between
 * expanded and collapsed.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 切换展开状态。
 */
private class ToggleExpandedAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
