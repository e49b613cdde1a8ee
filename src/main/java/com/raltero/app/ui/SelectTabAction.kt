package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

/** Tab selection: set selectedTab to index */
class SelectTabAction(
    private val selectedTab: MutableIntState,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Writing the state recomposes its readers, such as the tab row.
        selectedTab.intValue = index
    }
}
