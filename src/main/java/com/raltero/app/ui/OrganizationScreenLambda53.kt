/*
 * Renders fixed sample text: a Chinese "for example" label followed by two comma-separated
 * eleven-digit numbers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda from `OrganizationScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object OrganizationScreenLambda53 {
    @Composable
    fun Content() {
        Text("例如: 13800138000,13900139000")
    }
}
