/*
 * Captures the secret field's label, value, visibility flag and both callbacks, then forwards them
 * unchanged to ConfigFieldSecret when invoked as a composable.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

private class ConfigFieldSecretLambda(private val label: String, private val `value`: String, private val show: Boolean, private val onChange: (String) -> Unit, private val onToggleShow: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConfigFieldSecret(label = label, value = value, show = show, onChange = onChange, onToggleShow = onToggleShow)
    }
}
