/*
 * Calls onRestartPairing first and then shows a short toast, where 0 is Toast.LENGTH_SHORT. The
 * toast appears only if the callback returns normally.
 */
package com.raltero.app.remote.ui

import android.content.Context
import android.widget.Toast

/**
 * 重新配对按钮的 onClick 处理器
 */
internal class RestartPairingAction(
    private val onRestartPairing: () -> Unit,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        onRestartPairing()
        Toast.makeText(context, "已重新进入可发现模式", 0).show()
    }
}
