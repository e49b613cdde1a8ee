/*
 * Draws the expand and collapse arrow for the result card, pointing up while expandedState is true
 * and down otherwise. It only reads the state, which ResearchResultCardToggle flips. Reading
 * .value here makes this icon recompose whenever that flag changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// ══════════════════ 调研结果卡片 ══════════════════

@Composable
internal fun ResearchResultCardIcon(
    accentColor: Color,
    expandedState: MutableState<Boolean>
) {
    Icon(
        imageVector = if (expandedState.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = accentColor
    )
}
