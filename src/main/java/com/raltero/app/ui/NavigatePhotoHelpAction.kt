/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigatePhotoHelpAction(private val onNavigateToPhotoHelp: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToPhotoHelp() } }
