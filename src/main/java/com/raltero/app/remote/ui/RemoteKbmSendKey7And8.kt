/*
 * Returns a handler calling sendKey(7, 8); a null reporter skips it.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

fun RemoteKbmSendKey7And8(hidManager: BluetoothHidManager): () -> Unit = {
    hidManager.reporter?.sendKey(7, 8)
}
