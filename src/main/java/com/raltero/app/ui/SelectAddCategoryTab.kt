package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import com.raltero.app.admin.ConfigCategory

/** Tab selection: first tab after the category tabs (index = categories.size) */
class SelectAddCategoryTab(
    private val selectedTab: MutableIntState,
    private val categories: List<ConfigCategory>,
) : Function0<Unit> {
    override fun invoke() {
        // Index equals the category count; with three categories this tab is index 3.
        selectedTab.intValue = categories.size
    }
}
