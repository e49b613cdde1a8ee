/*
 * Renders the fixed API Key field label as plain, non-localized text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val AdminConfigLambda14: @Composable () -> Unit = {
    Text("API Key")
}
