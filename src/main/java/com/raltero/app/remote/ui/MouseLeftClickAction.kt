/*
 * Sends a left mouse click through the manager's reporter. If reporter is null, nothing is sent.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

internal class MouseLeftClickAction(
    private val hidManager: BluetoothHidManager,
) : () -> Unit {
    override fun invoke() {
        hidManager.reporter?.mouseLeftClick()
    }
}
