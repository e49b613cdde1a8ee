/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateQuickRecordingAction(private val onNavigateToQuickRecording: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToQuickRecording() } }
