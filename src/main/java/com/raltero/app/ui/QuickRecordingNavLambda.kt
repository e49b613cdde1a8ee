/*
 * Function object whose invoke simply calls the held onNavigateToQuickRecording callback.
 */
package com.raltero.app.ui

class QuickRecordingNavLambda(private val onNavigateToQuickRecording: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onNavigateToQuickRecording()
    }
}
