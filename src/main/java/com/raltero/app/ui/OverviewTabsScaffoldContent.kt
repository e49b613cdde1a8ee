package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The tab row and the content both read selectedTab, so one write updates both.
 */
@Composable
private fun OverviewTabsScaffoldContent(
    paddingValues: PaddingValues,
    switchTab: (Int) -> Unit,
    onNavigateToKnowledge: () -> Unit,
    onNavigateToPersonalKnowledge: () -> Unit,
    onNavigateToFavoriteScripts: () -> Unit,
    onNavigateToAiMemory: () -> Unit,
    onNavigateToVoiceprintAttendance: () -> Unit,
    onNavigateToScriptCards: () -> Unit,
    selectedTab: MutableState<Int>,
    tabs: List<String>
) {
        // The scaffold padding is applied first so the tab row starts below the top bar.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // Tab bar
            ScrollableTabRow(
                selectedTabIndex = selectedTab.value,
                containerColor = MaterialTheme.colorScheme.surface,
                edgePadding = 16.dp
            ) {
                // selectedTab must stay within the indices of tabs, because the row positions its
                // indicator by that index.
                TabRowLambda(tabs = tabs, selectedTab = selectedTab)
            }

            // Content of the selected tab
            when (selectedTab.value) {
                // Branch numbers follow the order of tabs; any other value shows nothing below the
                // row. Only the overview gets switchTab and the navigation callbacks.
                0 -> overviewTab(
                    switchTab = switchTab,
                    onNavigateToKnowledge = onNavigateToKnowledge,
                    onNavigateToPersonalKnowledge = onNavigateToPersonalKnowledge,
                    onNavigateToFavoriteScripts = onNavigateToFavoriteScripts,
                    onNavigateToAiMemory = onNavigateToAiMemory,
                    onNavigateToVoiceprintAttendance = onNavigateToVoiceprintAttendance,
                    onNavigateToScriptCards = onNavigateToScriptCards
                )

                1 -> KnowledgeGraphTab()
                2 -> bestPracticesTab()
                3 -> AchievementsTab()
                4 -> GrowthTrackingTab()
                5 -> personalRecommendationsTab()
            }
        }
}
