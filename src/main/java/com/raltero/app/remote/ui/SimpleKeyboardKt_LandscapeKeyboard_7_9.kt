/*
 * Sends key 0x1D with a fixed modifier byte 0x01, ignoring the captured toggle bits.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_LandscapeKeyboard_7_9(
    private val reportSender: HidReportSender?,
) : () -> Unit {
    override fun invoke() {
        reportSender?.sendKey(0x1D, 0x01) // Ctrl + Z
    }
}
