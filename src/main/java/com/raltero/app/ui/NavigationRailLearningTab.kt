/*
 * Click handler for the learning entry: runs the navigation callback first, then marks index 2 as
 * selected.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class NavigationRailLearningTab(
    private val onNavigateToLearning: () -> Unit,
    private val selectedTab: MutableIntState,
) : () -> Unit {
    override operator fun invoke() {
        onNavigateToLearning()
        selectedTab.intValue = 2
    }
}
