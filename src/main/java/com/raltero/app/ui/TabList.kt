/*
 * Emits one Material3 Tab per name, marks the tab whose index equals the shared selected-tab
 * state, and wires each tab's click to set that state to its index.
 */
package com.raltero.app.ui

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

internal class TabList(
    private val tabNames: List<String>,
    private val selectedTab: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember(idx) keeps one click action per index across recompositions, while the label
        // object is rebuilt each time.
        tabNames.forEachIndexed { idx, name ->
            Tab(
                selected = selectedTab.intValue == idx,
                onClick = remember(idx) { TabSelectAction(idx, selectedTab) },
                text = TabLabel(name, idx, selectedTab),
            )
        }
    }
}
