/*
 * Click handler for the profile entry: runs the navigation callback first, then marks index 3 as
 * selected.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class NavigationRailProfileTab(
    private val onNavigateToProfile: () -> Unit,
    private val selectedTab: MutableIntState,
) : () -> Unit {
    override operator fun invoke() {
        onNavigateToProfile()
        selectedTab.intValue = 3
    }
}
