/*
 * Sends key 0x50 with the captured modifier bits; with a null sender it does nothing.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_PortraitKeyboard_5_1(
    private val reportSender: HidReportSender?,
    private val modifiers: Int,
) : () -> Unit {
    override fun invoke() {
        reportSender?.sendKey(0x50, modifiers)
    }
}
