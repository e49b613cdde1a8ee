/*
 * Holds a label and a value and, when invoked as a composable, renders them with InfoRow.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class InfoRowContent(private val label: String, private val value: String) {

    @Composable
    operator fun invoke() {
        val rowLabel = this.label
        val rowValue = this.value
        InfoRow(rowLabel, rowValue)
    }
}
