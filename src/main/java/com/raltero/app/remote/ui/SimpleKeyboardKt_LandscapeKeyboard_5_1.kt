/*
 * Sends key 0x2B with the captured modifier bits; unlike the 0x2A, 0x28 and 0x2C handlers, it does
 * not call sendModifierKeys afterwards.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_LandscapeKeyboard_5_1(
    private val reportSender: HidReportSender?,
    private val modifiers: Int,
) : () -> Unit {
    override fun invoke() {
        reportSender?.sendKey(0x2B, modifiers)
    }
}
