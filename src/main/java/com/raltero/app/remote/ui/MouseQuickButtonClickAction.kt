package com.raltero.app.remote.ui

/**
 * 快捷按钮 onClick 处理器 - 触发其持有的原始 onClick 回调
 */
internal class MouseQuickButtonClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Forwards straight to the captured onClick, adding no behaviour of its own.
        onClick()
    }
}
