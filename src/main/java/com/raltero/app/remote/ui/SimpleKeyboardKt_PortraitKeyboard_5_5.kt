/*
 * Sends key 0x2C with the captured modifier bits, then calls sendModifierKeys with the captured
 * Ctrl, Alt and Shift flags and the sender, even if the sender is null.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_PortraitKeyboard_5_5(
    private val reportSender: HidReportSender?,
    private val modifiers: Int,
    private val isCtrl: Boolean,
    private val isAlt: Boolean,
    private val isShift: Boolean,
) : () -> Unit {
    override fun invoke() {
        reportSender?.sendKey(0x2C, modifiers)
        sendModifierKeys(isCtrl, isAlt, isShift, reportSender)
    }
}
