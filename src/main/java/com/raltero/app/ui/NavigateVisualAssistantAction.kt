/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateVisualAssistantAction(private val onNavigateToVisualAssistant: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToVisualAssistant() } }
