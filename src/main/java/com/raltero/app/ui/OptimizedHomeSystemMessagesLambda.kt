/*
 * Adapts a navigation callback into a function object that forwards each call unchanged.
 */
package com.raltero.app.ui

internal class OptimizedHomeSystemMessagesLambda(
    private val onNavigateToSystemMessages: () -> Unit
) : () -> Unit {
    override fun invoke() = onNavigateToSystemMessages()
}
