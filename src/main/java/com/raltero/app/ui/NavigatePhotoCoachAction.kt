/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigatePhotoCoachAction(private val onNavigateToPhotoCoach: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToPhotoCoach() } }
