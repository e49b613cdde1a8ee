/*
 * Holds a composable that draws an 18dp Search icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

internal object PersonalKnowledgeScreenLambda6 {
    /**
     * The null content description marks the icon as decorative, so accessibility services skip it
     * rather than announcing it.
     */
    val content: @Composable () -> Unit = {
        Icon(Icons.Default.Search, null, Modifier.size(18.dp))
    }
}
