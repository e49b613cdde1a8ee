/*
 * Keeps the recording duration updated while the recording flag is true. Once a second it stores
 * the whole seconds elapsed since the recorded start time, and it exits on the first wake that
 * finds the flag false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Updates the recording duration (in seconds) once per second while recording
internal suspend fun navigationAppNavigation15_110_1_1(
    isRecording: MutableState<Boolean>,
    recordingStart: MutableState<Long>,
    recordingDuration: MutableState<Long>
) {
    while (NavigationAppNavigation15_110.invokeLambda1(isRecording)) {
        delay(1000)
        // Integer division truncates: a start of 10000 ms and a current time of 12500 ms give 2500
        // / 1000 = 2 seconds.
        val elapsed = (System.currentTimeMillis() - NavigationAppNavigation15_110.invokeLambda4(recordingStart)) / 1000
        NavigationAppNavigation15_110.invokeLambda8(recordingDuration, elapsed)
    }
}
