/*
 * Composable icon for an expandable section: it shows ExpandLess while expanded is true and
 * ExpandMore otherwise, at 18 dp with a fixed tint and no content description. Because
 * expanded.value is read during composition, a change to that state recomposes the icon with the
 * other arrow.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore

internal class ProductResearchExpandIcon(
    private val expanded: androidx.compose.runtime.MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = if (expanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF00695C),
        )
    }
}
