/*
 * Returns a handler calling sendKey(25, 1); a null reporter skips it.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

fun RemoteKbmSendKey25And1(hidManager: BluetoothHidManager): () -> Unit = {
    hidManager.reporter?.sendKey(25, 1)
}
