/*
 * Same as ConfigFieldLabelLambda: a composable lambda that renders the captured label as Text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ConfigFieldSecretLabelLambda(private val label: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(label)
    }
}
