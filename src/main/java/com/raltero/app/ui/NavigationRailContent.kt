/*
 * Draws the four navigation rail entries, all tied to one shared MutableIntState that holds the
 * selected index: 0 home, 1 sync-learn, 2 learning, 3 profile. Each entry's selected flag is read
 * from that state, and each click handler writes its own index back, so a click redraws the rail
 * with the new highlight.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

internal class NavigationRailContent(
    private val onNavigateToSyncLearn: () -> Unit,
    private val onNavigateToLearning: () -> Unit,
    private val onNavigateToProfile: () -> Unit,
    private val selectedTab: MutableIntState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(columnScope: ColumnScope) {
        // Reading intValue during composition subscribes this call to the state, so a write by any
        // handler recomposes all four entries.
        val homeSelected = selectedTab.intValue == 0
        val onHomeClick = remember { NavigationRailHomeTab(selectedTab = selectedTab) }
        NavigationRailItem(homeSelected, onHomeClick, HomeScreenSlots.homeIcon, label = HomeScreenSlots.homeLabel)
        val syncLearnSelected = selectedTab.intValue == 1
        // Keyed on the callback so a new navigation lambda from the caller gets a new handler; the
        // home handler needs no key because it only captures selectedTab.
        val onSyncLearnClick = remember(onNavigateToSyncLearn) { NavigationRailSyncLearnTab(onNavigateToSyncLearn, selectedTab) }
        NavigationRailItem(syncLearnSelected, onSyncLearnClick, HomeScreenSlots.syncLearnIcon, label = HomeScreenSlots.syncLearnLabel)
        val learningSelected = selectedTab.intValue == 2
        val onLearningClick = remember(onNavigateToLearning) { NavigationRailLearningTab(onNavigateToLearning, selectedTab) }
        NavigationRailItem(learningSelected, onLearningClick, HomeScreenSlots.learningIcon, label = HomeScreenSlots.learningLabel)
        val profileSelected = selectedTab.intValue == 3
        val onProfileClick = remember(onNavigateToProfile) { NavigationRailProfileTab(onNavigateToProfile, selectedTab) }
        ProfileTabLabel(profileSelected, onProfileClick)
    }
}
