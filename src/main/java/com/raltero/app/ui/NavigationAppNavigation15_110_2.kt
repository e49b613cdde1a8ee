/*
 * Starts audio recording only when none is running. It writes to the app's external recordings
 * directory, or to internal storage when that directory is unavailable, then records the start
 * time and raises the recording flag.
 */
package com.raltero.app.ui

import android.content.Context
import android.os.Environment
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.AudioRecorder

// Starts recording into the recordings directory, falling back to internal storage
internal class NavigationAppNavigation15_110_2(
    private val context: Context,
    private val audioRecorder: AudioRecorder,
    private val isRecording: MutableState<Boolean>,
    private val recordingStart: MutableState<Long>
) : Function0<Unit> {
    override fun invoke() {
        // This guard makes a repeated start call do nothing while a recording is in progress.
        if (!NavigationAppNavigation15_110.invokeLambda1(isRecording)) {
            // getExternalFilesDir returns null when shared storage is not available, which
            // triggers the filesDir fallback.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_RECORDINGS)
                ?: context.filesDir
            audioRecorder.start(dir)
            // The start time is stored before the flag is raised, so the flag never reads true
            // alongside a stale start time.
            NavigationAppNavigation15_110.invokeLambda5(recordingStart, System.currentTimeMillis())
            NavigationAppNavigation15_110.invokeLambda2(isRecording, true)
        }
    }
}
