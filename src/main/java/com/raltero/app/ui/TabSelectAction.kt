/*
 * Click action that writes its fixed tab index into the shared selected-tab state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class TabSelectAction(
    private val idx: Int,
    private val selectedTab: MutableIntState,
) : () -> Unit {
    override fun invoke() { selectedTab.intValue = idx }
}
