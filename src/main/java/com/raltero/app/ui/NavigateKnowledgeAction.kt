/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateKnowledgeAction(private val onNavigateToKnowledge: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToKnowledge() } }
