/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigatePsychHelpAction(private val onNavigateToPsychHelp: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToPsychHelp() } }
