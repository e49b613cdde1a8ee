package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class TabSelectAction(
    private val index: Int,
    private val currentTab: MutableIntState,
) : Function0<Unit> {
    /**
     * Stores this tab's captured index; selecting the current tab again leaves the value
     * unchanged.
     */
    override fun invoke() {
        currentTab.intValue = index
    }
}
