/*
 * Tab-1 click handler: writes 1 into the shared selected-tab state, then invokes
 * onNavigateToSyncLearn.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class HomeScreenSelectTab1Sync(
    private val selectedTab: MutableIntState,
    private val onNavigateToSyncLearn: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        selectedTab.intValue = 1
        onNavigateToSyncLearn()
    }
}
