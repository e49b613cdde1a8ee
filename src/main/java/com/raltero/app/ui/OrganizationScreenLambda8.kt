/*
 * Renders a fixed Chinese title meaning "disband organization", with default Text styling and no
 * resource lookup.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda from `OrganizationScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object OrganizationScreenLambda8 {
    @Composable
    fun Content() {
        Text("解散组织")
    }
}
