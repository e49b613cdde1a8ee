/*
 * Shows the given message as plain Material 3 Text, usable as a composable slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AdminStatsErrorText(private val msg: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(msg)
    }
}
