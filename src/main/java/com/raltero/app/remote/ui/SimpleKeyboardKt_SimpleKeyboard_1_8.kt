/*
 * Alt toggle: flips isAlt before the check, so clicks alternate between pressing and releasing bit
 * 0x04; Ctrl's bit 0x01 is not affected.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_SimpleKeyboard_1_8(
    private val reportSender: HidReportSender?,
    private val isAlt: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isAlt.value = !isAlt.value
        // 当Alt按下时，发送Alt按下事件
        if (isAlt.value) {
            reportSender?.pressModifiers(0x04) // 0x04 通常是左Alt的修饰键位图
        } else {
            reportSender?.releaseModifiers(0x04)
        }
    }
}
