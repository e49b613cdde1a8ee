/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NewSessionAction(private val onNewSession: () -> Unit) : () -> Unit { override operator fun invoke() { onNewSession() } }
