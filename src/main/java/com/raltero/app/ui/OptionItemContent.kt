package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class OptionItemContent(private val option: String) {
    @Composable
    operator fun invoke() {
        // The text comes only from option.
        Text(text = option)
    }
}
