/*
 * Holds every argument of one ConnectionGuide call, plus its changed flags, so the composer can
 * invoke this object later to repeat that exact call.
 */
package com.raltero.app.remote.ui

import android.bluetooth.BluetoothDevice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.raltero.app.remote.BluetoothHidManager

/**
 * ConnectionGuide 的重组回调，使用原参数重新调用 ConnectionGuide
 */
internal class ConnectionGuideContent(
    private val hidManager: BluetoothHidManager,
    private val connectionState: Int,
    private val savedDeviceName: String?,
    private val onConnectSavedDevice: () -> Unit,
    private val onRestartPairing: () -> Unit,
    private val onSwitchDevice: (BluetoothDevice) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not read. The flags always come from the stored
        // changedFlags, with bit 0 set by "or 1" before updateChangedFlags adjusts them.
        ConnectionGuide(
            hidManager,
            connectionState,
            savedDeviceName,
            onConnectSavedDevice,
            onRestartPairing,
            onSwitchDevice,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
