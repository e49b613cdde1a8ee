/*
 * Returns a handler calling sendKey(29, 1); a null reporter skips it.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

fun RemoteKbmSendKey29And1(hidManager: BluetoothHidManager): () -> Unit = {
    hidManager.reporter?.sendKey(29, 1)
}
