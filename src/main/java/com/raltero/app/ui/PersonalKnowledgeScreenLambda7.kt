/*
 * Holds a composable that draws an 18dp Clear icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear

internal object PersonalKnowledgeScreenLambda7 {
    /**
     * It carries a Chinese content description, so screen readers can announce the clear action
     * even though no text sits beside it.
     */
    val content: @Composable () -> Unit = {
        Icon(Icons.Default.Clear, "清除", Modifier.size(18.dp))
    }
}
