package com.raltero.app.ui

// Starts or stops the live screen capture, depending on whether it is running.
internal class VlmToggleCaptureAction(
    private val isScreenCapturing: Boolean,
    private val onStopScreenCapture: () -> Unit,
    private val onStartScreenCapture: () -> Unit
) : () -> Unit {
    /**
     * The flag is fixed at construction, so build a new instance whenever the capture state
     * changes.
     */
    override fun invoke() {
        if (isScreenCapturing) onStopScreenCapture() else onStartScreenCapture()
    }
}
