/*
 * Click handler for the home rail entry: writes index 0 to the shared selected-tab state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class NavigationRailHomeTab(
    private val selectedTab: MutableIntState,
) : () -> Unit {
    override operator fun invoke() {
        selectedTab.intValue = 0
    }
}
