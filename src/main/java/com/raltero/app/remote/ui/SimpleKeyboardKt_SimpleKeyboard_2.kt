/*
 * Captures the sender and layout modifier and, when invoked as a composable lambda, calls
 * SimpleKeyboard with them; a null sender is passed on as it is.
 */
package com.raltero.app.remote.ui

import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_SimpleKeyboard_2(
    private val reportSender: HidReportSender?,
    private val modifier: androidx.compose.ui.Modifier,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        SimpleKeyboard(
            reportSender = this.reportSender,
            modifier = this.modifier,
        )
    }
}
