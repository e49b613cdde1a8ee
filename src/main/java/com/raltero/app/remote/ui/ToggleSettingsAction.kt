/*
 * Inverts showSettings on each click, so two clicks restore the original panel state.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.MutableState

/**
 * onClick 处理器 - 切换设置面板显示状态
 */
internal class ToggleSettingsAction(
    private val showSettings: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        showSettings.value = !showSettings.value
    }
}
