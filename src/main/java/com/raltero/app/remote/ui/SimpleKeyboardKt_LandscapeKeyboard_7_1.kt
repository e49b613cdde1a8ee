/*
 * Sends key 0x07 with a fixed modifier byte 0x08, whatever the Ctrl, Alt and Shift toggles hold.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_LandscapeKeyboard_7_1(
    private val reportSender: HidReportSender?,
) : () -> Unit {
    override fun invoke() {
        reportSender?.sendKey(0x07, 0x08) // GUI + D
    }
}
