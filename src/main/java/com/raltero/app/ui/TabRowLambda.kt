/*
 * Draws one Tab per title, and a tab is selected when its position equals selectedTab.value.
 */
package com.raltero.app.ui

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun TabRowLambda(tabs: List<String>, selectedTab: MutableState<Int>) {
        tabs.forEachIndexed { index, title ->
            val selected = selectedTab.value == index
            // Because it is keyed only on index, the lambda is reused across recompositions and
            // keeps the selectedTab it first captured.
            val onClick = remember(index) { { selectedTab.value = index } }
            Tab(
                selected = selected,
                onClick = onClick,
                text = {
                    TabTitleLambda(title = title)
                }
            )
        }
}
