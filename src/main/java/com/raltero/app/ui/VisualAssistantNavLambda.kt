/*
 * Function object whose invoke simply calls the held onNavigateToVisualAssistant callback.
 */
package com.raltero.app.ui

class VisualAssistantNavLambda(private val onNavigateToVisualAssistant: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onNavigateToVisualAssistant()
    }
}
