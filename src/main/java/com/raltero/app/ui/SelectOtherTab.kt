package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import com.raltero.app.admin.ConfigCategory

/** Tab selection: second tab after the category tabs (index = categories.size + 1) */
class SelectOtherTab(
    private val selectedTab: MutableIntState,
    private val categories: List<ConfigCategory>,
) : Function0<Unit> {
    override fun invoke() {
        // One past the add tab; with three categories this is index 4.
        selectedTab.intValue = categories.size + 1
    }
}
