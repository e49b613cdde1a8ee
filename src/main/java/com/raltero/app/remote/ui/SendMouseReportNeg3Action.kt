/*
 * Same as the positive variant but passes -3 as the third argument to sendMouseReport; skipped
 * while reporter is null.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.BluetoothHidManager

private class SendMouseReportNeg3Action(private val hidManager: BluetoothHidManager) : () -> Unit {
    override fun invoke() {
        hidManager.reporter?.sendMouseReport(0, 0, -3)
    }
}
