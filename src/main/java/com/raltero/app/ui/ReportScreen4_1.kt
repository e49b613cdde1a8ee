/*
 * Callback that closes version history by setting the shared showVersionHistory state to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ReportScreen4_1(
    private val showVersionHistory: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showVersionHistory.value = false
    }
}
