package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.font.FontWeight

/**
 * Tab title that reads selectedTab while composing, so its font weight follows every selection
 * change.
 */
internal class TabLabel(
    private val name: String,
    private val idx: Int,
    private val selectedTab: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = name,
            fontWeight = if (selectedTab.intValue == idx) FontWeight.f else FontWeight.c,
        )
    }
}
