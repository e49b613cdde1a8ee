/*
 * Sets showWechatQrDialog to false on every call; calling it again while the flag is already false
 * changes nothing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// 关闭微信二维码弹窗
internal class HideWechatQrAction(
    private val showWechatQrDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showWechatQrDialog.value = false
    }
}
