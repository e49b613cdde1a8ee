/*
 * Sends key 0x19 with a fixed modifier byte 0x01, ignoring the captured toggle bits.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_PortraitKeyboard_6_2(
    private val reportSender: HidReportSender?,
) : () -> Unit {
    override fun invoke() {
        reportSender?.sendKey(0x19, 0x01) // Ctrl + V
    }
}
