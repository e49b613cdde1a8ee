package com.raltero.app.ui

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Emits four Tab items with no container; each shows as selected when selectedTab equals its
 * index, and any other value selects none.
 */
class AdminStatsTabs(private val selectedTab: MutableState<Int>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Tab(
            selected = selectedTab.value == 0,
            onClick = remember { AdminStatsSelectTab0(selectedTab) },
            text = AdminStatsScreenComposables.firstTabText,
            icon = AdminStatsScreenComposables.firstTabIcon
        )
        Tab(
            selected = selectedTab.value == 1,
            onClick = remember { AdminStatsSelectTab1(selectedTab) },
            text = AdminStatsScreenComposables.secondTabText,
            icon = AdminStatsScreenComposables.secondTabIcon
        )
        Tab(
            selected = selectedTab.value == 2,
            onClick = remember { AdminStatsSelectTab2(selectedTab) },
            text = AdminStatsScreenComposables.thirdTabText,
            icon = AdminStatsScreenComposables.thirdTabIcon
        )
        Tab(
            selected = selectedTab.value == 3,
            onClick = remember { AdminStatsSelectTab3(selectedTab) },
            text = AdminStatsScreenComposables.fourthTabText,
            icon = AdminStatsScreenComposables.fourthTabIcon
        )
    }
}
