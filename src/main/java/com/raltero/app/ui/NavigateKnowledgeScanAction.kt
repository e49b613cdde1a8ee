/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateKnowledgeScanAction(private val onNavigateToKnowledgeScan: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToKnowledgeScan() } }
