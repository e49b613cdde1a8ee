/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigatePhotoQuestionAction(private val onNavigateToPhotoQuestion: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToPhotoQuestion() } }
