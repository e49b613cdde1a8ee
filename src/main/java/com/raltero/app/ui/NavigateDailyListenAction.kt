/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateDailyListenAction(private val onNavigateToDailyListen: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToDailyListen() } }
