/*
 * Click handler for one key: sends keyCode with the captured modifier bits, and does nothing when
 * reportSender is null.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_KeyButton_1(
    private val reportSender: HidReportSender?,
    private val keyCode: Int,
    private val modifiers: Int,
) : () -> Unit {
    override fun invoke() {
        reportSender?.sendKey(keyCode, modifiers)
    }
}
