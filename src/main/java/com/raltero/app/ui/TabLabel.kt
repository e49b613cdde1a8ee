/*
 * Two tab title renderers share one name: the class takes an index and the shared selected-tab
 * state, and the function takes an explicit active flag and also sets color, size and padding.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class TabLabel(
    private val name: String,
    private val idx: Int,
    private val selectedTab: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading selectedTab here, during composition, makes the weight follow tab changes
        // without the caller passing a flag.
        Text(
            text = name,
            fontWeight = if (selectedTab.intValue == idx) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

// Tab title; the active tab gets the highlight color and the heavier weight.
@Composable
fun TabLabel(active: Boolean, t: String) {
    Text(
        t,
        modifier = Modifier.padding(vertical = 5.dp),
        color = if (active) Color.White else pouchTint(),
        fontSize = 10.sp,
        fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}
