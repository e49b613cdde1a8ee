/*
 * Handles a device-row click. A device that isn't current is passed to onSwitchDevice, followed by
 * a short toast naming deviceName. The current device only gets a short already-connected toast.
 */
package com.raltero.app.remote.ui

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.widget.Toast

/**
 * 选择设备回调 - 切换设备按钮的 onClick 处理器
 */
internal class SwitchDeviceAction(
    private val isCurrent: Boolean,
    private val onSwitchDevice: (BluetoothDevice) -> Unit,
    private val device: BluetoothDevice,
    private val context: Context,
    private val deviceName: String,
) : () -> Unit {

    override fun invoke() {
        if (!isCurrent) {
            onSwitchDevice.invoke(device)
            Toast.makeText(context, "正在切换到 $deviceName...", 0).show()
        } else {
            Toast.makeText(context, "当前已连接此设备", 0).show()
        }
    }
}
