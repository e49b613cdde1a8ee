/*
 * Polls three shared recording states, writing the time since recordStart into recordElapsed until
 * isRecording turns false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Coroutine body that updates the elapsed recording time every 200 ms while recording. */
internal class PhotoHelpScreenKtPhotoHelpScreen3Lambda1(
    private val isRecording: MutableState<Boolean>,
    private val recordStart: MutableState<Long>,
    private val recordElapsed: MutableState<Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (isRecording.value) {
            // Example: a recordStart of 10000 and a clock reading of 10650 give a recordElapsed of
            // 650. Because isRecording is checked only after each delay, a stop can take up to 200
            // ms to be noticed.
            recordElapsed.value = System.currentTimeMillis() - recordStart.value
            delay(200)
        }
    }
}
