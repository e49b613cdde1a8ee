/*
 * Sets the shared selected-tab state to 0 without triggering any navigation callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class HomeScreenSelectTab0(
    private val selectedTab: MutableIntState
) : Function0<Unit> {
    override fun invoke() { selectedTab.intValue = 0 }
}
