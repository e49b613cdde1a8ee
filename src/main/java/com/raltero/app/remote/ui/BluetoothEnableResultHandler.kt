/*
 * Handles the result of a Bluetooth enable request by resuming setup through ensureBluetoothReady,
 * with the permission and discoverable launchers and a callback that sets the shared
 * isHidInitialized flag to true.
 */
package com.raltero.app.remote.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.raltero.app.remote.BluetoothHidManager

internal class BluetoothEnableResultHandler(
    private val hidManager: BluetoothHidManager,
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val discoverableLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val isHidInitialized: MutableState<Boolean>
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val adapter = hidManager.bluetoothAdapter
        // The result code is ignored and only the adapter's live state decides, so a null or
        // still-disabled adapter stops here silently.
        if (adapter != null && adapter.isEnabled) {
            ensureBluetoothReady(
                context, hidManager, permissionLauncher, discoverableLauncher,
                MarkHidInitializedFromBluetooth(isHidInitialized)
            )
        }
    }
}
