/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateCourseCenterAction(private val onNavigateToCourseCenter: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToCourseCenter() } }
