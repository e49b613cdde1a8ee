/*
 * Renders a mark-as-best-practice label inside the caller's row: a star, a 4 dp gap, then 标记为最佳实践
 * (mark as best practice).
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object BestPracticeScreenLambda3 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // At 16 dp, this icon is smaller than the 18 dp share icons, and it has a null description
        // because the text names the action.
        Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("标记为最佳实践")
    }
}
