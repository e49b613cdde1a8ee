/*
 * Sets selectedTab to index without checking its range.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private fun SwitchTabLambda(selectedTab: MutableState<Int>, index: Int) {
        selectedTab.value = index
}
