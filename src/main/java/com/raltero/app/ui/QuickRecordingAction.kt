/*
 * Click handler that forwards each invocation to onNavigateToQuickRecording.
 */
package com.raltero.app.ui

class QuickRecordingAction(
    private val onNavigateToQuickRecording: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onNavigateToQuickRecording()
    }
}
