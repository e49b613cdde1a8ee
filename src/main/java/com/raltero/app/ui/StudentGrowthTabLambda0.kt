/*
 * When invoked, writes 0 into the shared tab state, so its readers recompose.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class StudentGrowthTabLambda0(
    private val tab: MutableState<Int>,
) : Function0<Unit> {
    override fun invoke() {
        val tab = tab
        tab.value = 0
    }
}
