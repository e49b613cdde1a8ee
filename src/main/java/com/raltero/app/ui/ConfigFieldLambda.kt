/*
 * Captures the label, value and change callback, so ConfigField can be passed as a no-argument
 * composable.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

private class ConfigFieldLambda(private val label: String, private val `value`: String, private val onChange: (String) -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConfigField(label = label, value = value, onChange = onChange)
    }
}
