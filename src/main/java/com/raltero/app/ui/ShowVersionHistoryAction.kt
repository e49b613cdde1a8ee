/*
 * Callback that opens the version history view by setting showVersionHistory to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ShowVersionHistoryAction(
    private val showVersionHistory: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showVersionHistory.value = true
    }
}
