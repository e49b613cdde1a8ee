/*
 * Emits one Tab for each (status, label) pair, in list order. A tab is selected, with
 * medium-weight text, only when its status equals selectedStatus. Nothing is stored here, so the
 * caller must pass the new status back in.
 */
package com.raltero.app.ui

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class StatusFilterTabsLambda2(
    private val tabs: List<Pair<String, String>>,
    private val selectedStatus: String,
    private val onSelect: Function1<String, Unit>
) {
    @Composable
    operator fun invoke() {
        for ((status, label) in tabs) {
  Tab(
                    selected = selectedStatus == status,
                    onClick = remember(onSelect, status) { { onSelect(status) } },
                    text = {
                        Text(
                            text = label,
                            fontSize = 13.sp,
                            fontWeight = if (selectedStatus == status)
                                FontWeight.Medium else FontWeight.Normal
                        )
                    }
                )
}
    }
}
