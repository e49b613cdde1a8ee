package com.raltero.app.remote.ui

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.raltero.app.remote.BluetoothHidManager

internal class DeviceSwitchAction(
    private val hidManager: BluetoothHidManager,
) : (BluetoothDevice) -> Unit {
    override fun invoke(device: BluetoothDevice) {
        Log.i("BluetoothHidManager", "切换设备到: ${device.name} (${device.address})")

        // Drops everything queued on the manager's handler and resets retries; this includes
        // a delayed connect still pending from an earlier switch.
        hidManager.mainHandler.removeCallbacksAndMessages(null)
        hidManager.retryCount = 0

        val currentConnected = hidManager.connectedDevice
        // Same address means no disconnect, only a reconnect.
        if (currentConnected != null && currentConnected.address != device.address) {
            Log.i("BluetoothHidManager", "断开当前设备: ${currentConnected.name}")
            hidManager.hidDevice?.disconnect(currentConnected)
        }

        // Connect to the new device after the previous one had time to disconnect
        hidManager.mainHandler.postDelayed({ hidManager.connectDevice(device) }, 300)
    }
}
