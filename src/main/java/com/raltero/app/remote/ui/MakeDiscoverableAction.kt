/*
 * Asks the system to make the device discoverable through the activity-result launcher, then calls
 * the manager's startPairing. Because launch returns at once, startPairing runs before the user
 * has answered the system dialog.
 */
package com.raltero.app.remote.ui

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.raltero.app.remote.BluetoothHidManager

internal class MakeDiscoverableAction(
    private val discoverableLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val hidManager: BluetoothHidManager,
) : () -> Unit {
    override fun invoke() {
        val discoverableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE).apply {
            // The extra is measured in seconds, so this asks for 300 seconds, or five minutes, of
            // discoverability.
            putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300)
        }
        discoverableLauncher.launch(discoverableIntent)
        hidManager.startPairing()
    }
}
