/*
 * Captures the label, value and change callback, and forwards them to EditableInfoRow whenever
 * this composable lambda runs.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class EditableInfoRowLambda2(
    private val label: String,
    private val value: String,
    private val onValueChange: Function1<String, Unit>,
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        EditableInfoRow(label, value, onValueChange)
    }
}
