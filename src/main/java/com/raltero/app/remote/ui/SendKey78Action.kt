/*
 * Calls sendKey with 7 and 8 on hidManager's reporter; the safe call skips it when reporter is
 * null.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

private class SendKey78Action(private val hidManager: BluetoothHidManager) : () -> Unit {
    override fun invoke() {
        hidManager.reporter?.sendKey(7, 8)
    }
}
