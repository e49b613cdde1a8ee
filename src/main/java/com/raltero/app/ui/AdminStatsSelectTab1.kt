/*
 * Click handler that sets the shared selected tab index to 1.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class AdminStatsSelectTab1(private val selectedTab: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        selectedTab.value = 1
    }
}
