/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateStudentGrowthAction(private val onNavigateToStudentGrowth: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToStudentGrowth() } }
