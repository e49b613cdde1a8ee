/*
 * Captures a row's labels, key codes, sender, Shift flag, modifier bits and start padding, and
 * when invoked as a composable lambda calls KeyboardRow with them; keys and keyCodes are handed
 * over as paired lists without any check.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.Composer
import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_KeyboardRow_2(
    private val keys: List<String>,
    private val keyCodes: List<Int>,
    private val reportSender: HidReportSender?,
    private val isShift: Boolean,
    private val modifiers: Int,
    private val startPadding: Float,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        KeyboardRow(
            keys = this.keys,
            keyCodes = this.keyCodes,
            reportSender = this.reportSender,
            isShift = this.isShift,
            modifiers = this.modifiers,
            startPadding = this.startPadding,
        )
    }
}
