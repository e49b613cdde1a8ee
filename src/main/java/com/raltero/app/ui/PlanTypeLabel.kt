/*
 * Shows a plan type string as plain text with default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun PlanTypeLabel(
    l: String
) {
    Text(text = l)
}
