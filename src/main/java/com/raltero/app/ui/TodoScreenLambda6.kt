/*
 * Draws an 18dp filled expand-more chevron labeled 更多 for accessibility, sized between the 16dp
 * icons here and Icon's 24dp default.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore

@Composable
internal fun `TodoScreenLambda$lambda$6`() {
    Icon(imageVector = Icons.Filled.ExpandMore, contentDescription = "更多", modifier = Modifier.size(18.dp))
}
