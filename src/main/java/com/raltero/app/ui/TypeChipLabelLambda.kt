/*
 * Draws the TypeChip label as plain text at 11 sp.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// TypeChip label slot.
internal class TypeChipLabelLambda(private val label: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() { Text(label, fontSize = 11.sp) }
}
