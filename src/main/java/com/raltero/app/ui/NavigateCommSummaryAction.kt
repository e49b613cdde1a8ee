/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateCommSummaryAction(private val onNavigateToCommSummary: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToCommSummary() } }
