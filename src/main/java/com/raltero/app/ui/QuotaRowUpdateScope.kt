/*
 * Stores a label, a remaining count and a unit, and passes them to QuotaRow by name when Content
 * is composed.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class QuotaRowUpdateScope(
    private val label: String,
    private val remaining: Int,
    private val unit: String,
) {
    @Composable
    fun Content() {
        QuotaRow(
                remaining = remaining,
                label = label,
                unit = unit,
            )
        }
}
