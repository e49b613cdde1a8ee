/*
 * Handles the connect-saved-device click by asking hidManager for the saved device and trying to
 * connect it. A false result from connectDevice shows a long toast, no saved device shows a short
 * one, and success shows nothing here.
 */
package com.raltero.app.remote.ui

import android.content.Context
import android.widget.Toast
import com.raltero.app.remote.BluetoothHidManager

/**
 * 连接已保存设备按钮的 onClick 处理器
 */
internal class ConnectSavedDeviceAction(
    private val hidManager: BluetoothHidManager,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val device = hidManager.getSavedDevice()
        if (device != null) {
            val success = hidManager.connectDevice(device)
            if (!success) {
                Toast.makeText(context, "连接失败，请确保设备已开启蓝牙", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(context, "没有已保存的设备", Toast.LENGTH_SHORT).show()
        }
    }
}
