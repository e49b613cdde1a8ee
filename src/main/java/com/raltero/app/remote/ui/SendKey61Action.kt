/*
 * Calls sendKey(6, 1) on hidManager.reporter when present; with a null reporter nothing is sent.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

private class SendKey61Action(private val hidManager: BluetoothHidManager) : () -> Unit {
    override fun invoke() {
        hidManager.reporter?.sendKey(6, 1)
    }
}
