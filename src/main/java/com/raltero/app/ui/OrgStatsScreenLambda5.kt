/*
 * Emits one lazy list item that opens the AI analysis section with a gap and then a sectionTitle
 * heading using the AutoAwesome icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome

internal object OrgStatsScreenLambda5 {
    @Composable
    operator fun invoke(i: LazyItemScope) {
        // The 4.dp spacer sits before the heading inside the same item, so it separates this
        // heading from the item above.
        Spacer(Modifier.height(4.dp))
        sectionTitle("AI 智能分析", Icons.Filled.AutoAwesome)
    }
}
