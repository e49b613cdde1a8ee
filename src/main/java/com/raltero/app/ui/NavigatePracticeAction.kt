/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigatePracticeAction(private val onNavigateToPractice: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToPractice() } }
