/*
 * Sends a right click through hidManager's reporter; a null reporter makes this a no-op.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

internal class MouseRightClickAction(private val hidManager: BluetoothHidManager) : () -> Unit {
    override fun invoke() {
        hidManager.reporter?.mouseRightClick()
    }
}
