/*
 * Captures everything LandscapeKeyboard takes: the sender, the current Shift, Ctrl, Alt and number
 * mode flags, their four toggle callbacks, and the combined modifier bits. When invoked as a
 * composable lambda, it calls LandscapeKeyboard with exactly those values. Because all of them are
 * read-only fields, an instance never sees later flag changes, so drawing new state needs a new
 * instance.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_LandscapeKeyboard_8(
    private val reportSender: HidReportSender?,
    private val isShift: Boolean,
    private val isCtrl: Boolean,
    private val isAlt: Boolean,
    private val isNumberMode: Boolean,
    private val onShiftToggle: () -> Unit,
    private val onCtrlToggle: () -> Unit,
    private val onAltToggle: () -> Unit,
    private val onNumberModeToggle: () -> Unit,
    private val modifiers: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        LandscapeKeyboard(
            reportSender = this.reportSender,
            isShift = this.isShift,
            isCtrl = this.isCtrl,
            isAlt = this.isAlt,
            isNumberMode = this.isNumberMode,
            onShiftToggle = this.onShiftToggle,
            onCtrlToggle = this.onCtrlToggle,
            onAltToggle = this.onAltToggle,
            onNumberModeToggle = this.onNumberModeToggle,
            modifiers = this.modifiers,
        )
    }
}
