/*
 * Ctrl toggle: flips the shared isCtrl state first and then reads the new value, so a first click
 * presses modifier bit 0x01 and the next click releases it.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_SimpleKeyboard_1_3(
    private val reportSender: HidReportSender?,
    private val isCtrl: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isCtrl.value = !isCtrl.value
        // 当Ctrl按下时，发送Ctrl按下事件
        if (isCtrl.value) {
            reportSender?.pressModifiers(0x01) // 0x01 通常是左Ctrl的修饰键位图
        } else {
            // With a null sender the state still flips, but nothing is sent.
            reportSender?.releaseModifiers(0x01)
        }
    }
}
