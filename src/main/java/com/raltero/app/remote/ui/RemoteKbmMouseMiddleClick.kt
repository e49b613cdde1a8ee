/*
 * Returns a middle-click handler; it does nothing while reporter is null.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

fun RemoteKbmMouseMiddleClick(hidManager: BluetoothHidManager): () -> Unit = {
    hidManager.reporter?.mouseMiddleClick()
}
