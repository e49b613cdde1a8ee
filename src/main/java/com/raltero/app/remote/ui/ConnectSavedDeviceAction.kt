package com.raltero.app.remote.ui

import android.content.Context
import android.widget.Toast

/**
 * 连接已保存设备按钮的 onClick 处理器
 */
internal class ConnectSavedDeviceAction(
    private val onConnectSavedDevice: () -> Unit,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        onConnectSavedDevice()
        // Duration 0 is Toast.LENGTH_SHORT; the toast appears only after the callback returns.
        Toast.makeText(context, "正在连接已保存的设备...", 0).show()
    }
}
