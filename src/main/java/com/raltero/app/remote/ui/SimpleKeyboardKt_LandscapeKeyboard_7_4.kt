/*
 * Sends key 0x52 with the captured modifier bits and changes no toggle state; with a null sender
 * it does nothing.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_LandscapeKeyboard_7_4(
    private val reportSender: HidReportSender?,
    private val modifiers: Int,
) : () -> Unit {
    override fun invoke() {
        reportSender?.sendKey(0x52, modifiers)
    }
}
