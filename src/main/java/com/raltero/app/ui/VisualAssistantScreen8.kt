/*
 * Top app bar for the screen, with shared title content and a navigation button that runs the back
 * callback.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VisualAssistantScreen8(onBack: () -> Unit) = TopAppBar(
    title = VisualAssistantScreenLambda1,
    navigationIcon = { VisualAssistantScreen81(onBack) }
)
