/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateWordGradeAction(private val onNavigateToWordGrade: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToWordGrade() } }
