/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateDocumentHubAction(private val onNavigateToDocumentHub: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToDocumentHub() } }
