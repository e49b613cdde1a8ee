/*
 * Click handler for the sync-learn entry: calls its navigation callback, then writes index 1 into
 * the shared selected-tab state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class NavigationRailSyncLearnTab(
    private val onNavigateToSyncLearn: () -> Unit,
    private val selectedTab: MutableIntState,
) : () -> Unit {
    override operator fun invoke() {
        onNavigateToSyncLearn()
        selectedTab.intValue = 1
    }
}
