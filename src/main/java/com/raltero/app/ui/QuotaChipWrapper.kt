/*
 * Holds a label, value and modifier as a no-argument composable that, when invoked, just passes
 * them to QuotaChip.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class QuotaChipWrapper(private val label: String, private val value: String, private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QuotaChip(label, value, modifier)
    }
}
