/*
 * Tab-3 click handler: writes 3 into the shared selected-tab state, then invokes
 * onNavigateToProfile.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class HomeScreenSelectTab3Profile(
    private val selectedTab: MutableIntState,
    private val onNavigateToProfile: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        selectedTab.intValue = 3
        onNavigateToProfile()
    }
}
