/*
 * Emits four Material 3 Tab items for indices 0 to 3, all sharing one MutableState<Int>. A tab is
 * shown as selected when the state equals its index, and its click handler writes that index.
 * Clicking the third tab, for example, sets the value to 2, so only the third tab reads as
 * selected. A value outside 0 to 3 leaves every tab unselected.
 */
package com.raltero.app.ui

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class AdminStatsTabs(private val selectedTab: MutableState<Int>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each handler is remembered, so one object is reused across recompositions. Tab 0 takes
        // its text and icon directly, while the others take the lambda property of their holder.
        Tab(
            selected = selectedTab.value == 0,
            onClick = remember { AdminStatsSelectTab0(selectedTab) },
            text = AdminStatsScreenComposable2,
            icon = AdminStatsScreenComposable3
        )
        Tab(
            selected = selectedTab.value == 1,
            onClick = remember { AdminStatsSelectTab1(selectedTab) },
            text = AdminStatsScreenLambda4.lambda,
            icon = AdminStatsScreenLambda5.lambda
        )
        Tab(
            selected = selectedTab.value == 2,
            onClick = remember { AdminStatsSelectTab2(selectedTab) },
            text = AdminStatsScreenLambda6.lambda,
            icon = AdminStatsScreenLambda7.lambda
        )
        Tab(
            selected = selectedTab.value == 3,
            onClick = remember { AdminStatsSelectTab3(selectedTab) },
            text = AdminStatsScreenLambda8.lambda,
            icon = AdminStatsScreenLambda9.lambda
        )
    }
}
