/*
 * Composes FieldRecordScreen with a recording flag, an elapsed duration and three callbacks
 * captured at construction.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class FieldRecordScreenLambda3(
    private val isRecording: Boolean,
    private val recordingDuration: Long,
    private val onToggleRecording: () -> Unit,
    private val onStopAndGenerate: () -> Unit,
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // isRecording and recordingDuration are plain values, so showing new ones needs a new
        // instance rather than a change to this one.
        FieldRecordScreen(isRecording = isRecording, recordingDuration = recordingDuration, onToggleRecording = onToggleRecording, onStopAndGenerate = onStopAndGenerate, onBack = onBack)
    }
}
