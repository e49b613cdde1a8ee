/*
 * Click handler that sets the shared selected tab index to 3.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class AdminStatsSelectTab3(private val selectedTab: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        selectedTab.value = 3
    }
}
