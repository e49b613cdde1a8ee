/*
 * Captures one key's label, key code, sender, layout modifier, modifier bits and height, and when
 * invoked as a composable lambda calls KeyButton with them unchanged.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_KeyButton_3(
    private val text: String,
    private val keyCode: Int,
    private val reportSender: HidReportSender?,
    private val modifier: Modifier,
    private val modifiers: Int,
    private val height: Float,
) : (Composer, Int) -> Unit {
    /**
     * The composer and changed arguments are not passed on, so every call draws the key from the
     * values fixed at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        KeyButton(
            text = this.text,
            keyCode = this.keyCode,
            reportSender = this.reportSender,
            modifier = this.modifier,
            modifiers = this.modifiers,
            height = this.height,
        )
    }
}
