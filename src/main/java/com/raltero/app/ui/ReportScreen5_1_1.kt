/*
 * Sets showVersionHistory to false, the same effect as ReportScreen4_1, in a separate class.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ReportScreen5_1_1(
    private val showVersionHistory: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showVersionHistory.value = false
    }
}
