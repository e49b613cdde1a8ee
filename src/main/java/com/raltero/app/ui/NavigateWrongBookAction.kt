/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateWrongBookAction(private val onNavigateToWrongBook: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToWrongBook() } }
