/*
 * Starts HID mode in a fixed order: the foreground service is started with the START action, a
 * 300-second discoverable request is launched, pairing begins on hidManager, and onInitialized
 * runs last.
 */
package com.raltero.app.remote.ui

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.raltero.app.remote.BluetoothHidManager
import com.raltero.app.remote.BluetoothKbmForegroundService

internal class InitializeHidAction(
    private val context: Context,
    private val discoverableLauncher: ActivityResultLauncher<Intent>,
    private val hidManager: BluetoothHidManager,
    private val onInitialized: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, BluetoothKbmForegroundService::class.java)
        intent.action = "com.raltero.app.remote.START"
        context.startForegroundService(intent)
        Log.i("BluetoothKbmService", "前台服务已启动")
        val discoverableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE).apply {
            putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300)
        }
        // The launch returns at once, so pairing and onInitialized run before the user has
        // answered the discoverable prompt, whatever that answer turns out to be.
        discoverableLauncher.launch(discoverableIntent)
        hidManager.startPairing()
        onInitialized()
    }
}
