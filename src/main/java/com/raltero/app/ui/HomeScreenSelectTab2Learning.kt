/*
 * Tab-2 click handler: writes 2 into the shared selected-tab state, then invokes
 * onNavigateToLearning.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class HomeScreenSelectTab2Learning(
    private val selectedTab: MutableIntState,
    private val onNavigateToLearning: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        selectedTab.intValue = 2
        onNavigateToLearning()
    }
}
