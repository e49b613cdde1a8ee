/*
 * Sends a mouse report with arguments 0, 0 and 3 through the reporter, skipped while reporter is
 * null.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

private class SendMouseReport3Action(private val hidManager: BluetoothHidManager) : () -> Unit {
    override fun invoke() {
        hidManager.reporter?.sendMouseReport(0, 0, 3)
    }
}
