/*
 * Click handler that sets the shared selected tab index to 0.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class AdminStatsSelectTab0(private val selectedTab: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        selectedTab.value = 0
    }
}
