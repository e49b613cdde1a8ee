/*
 * Returns a right-click handler; it does nothing while reporter is null.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

fun RemoteKbmMouseRightClick(hidManager: BluetoothHidManager): () -> Unit = {
    hidManager.reporter?.mouseRightClick()
}
