package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class InfoRowContent(private val label: String, private val value: String) {

    @Composable
    operator fun invoke() {
        val str = this.label
        val str2 = this.value
        // Passes label then value to InfoRow; swapping them still compiles.
        InfoRow(str, str2)
    }
}
