package com.raltero.app.ui

/** Start recording after RECORD_AUDIO permission granted. */
internal class RecordPermissionCallback(
    private val doStartRecording: Function0<Unit>,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        // A denial does nothing, and recording never starts.
        if (granted) doStartRecording()
    }
}
