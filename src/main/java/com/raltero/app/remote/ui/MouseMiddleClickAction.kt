/*
 * Sends a middle click through hidManager's reporter; nothing happens while reporter is null.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

private class MouseMiddleClickAction(private val hidManager: BluetoothHidManager) : () -> Unit {
    override fun invoke() {
        hidManager.reporter?.mouseMiddleClick()
    }
}
