/*
 * Navigation icon button that runs the back callback on click and uses shared icon content.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun VisualAssistantScreen81(onBack: () -> Unit) = IconButton(
    onClick = onBack,
    content = VisualAssistantScreenLambda2
)
