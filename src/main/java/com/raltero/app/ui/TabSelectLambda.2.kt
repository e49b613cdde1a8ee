package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Writing the state recomposes its readers; index is not range-checked here.
 */
private fun TabSelectLambda(index: Int, selectedTab: MutableState<Int>) {
        selectedTab.value = index
}
