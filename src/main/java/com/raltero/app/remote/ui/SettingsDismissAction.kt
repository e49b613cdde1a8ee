/*
 * Wraps onDismiss as a function object that forwards each call unchanged.
 */
package com.raltero.app.remote.ui

private class SettingsDismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.onDismiss()
    }
}
