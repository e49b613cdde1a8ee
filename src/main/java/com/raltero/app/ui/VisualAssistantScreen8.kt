package com.raltero.app.ui

import androidx.compose.material3.t_2
import androidx.compose.runtime.Composable

/**
 * Back navigation goes straight through to onBack via the icon.
 */
@Composable
private fun VisualAssistantScreen8(onBack: () -> Unit) = t_2.e(
    title = VisualAssistantScreenLambdas.lambda1,
    navigationIcon = { VisualAssistantScreen81(onBack) }
)
