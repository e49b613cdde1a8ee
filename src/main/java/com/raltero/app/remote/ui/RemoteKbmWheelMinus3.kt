/*
 * Returns a handler calling sendMouseReport(0, 0, -3); a null reporter skips it.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

fun RemoteKbmWheelMinus3(hidManager: BluetoothHidManager): () -> Unit = {
    hidManager.reporter?.sendMouseReport(0, 0, -3)
}
