package com.raltero.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Press-scale modifier.
 *
 * Tracks press interactions and scales the host to [scale] while
 * pressed, 1.0 otherwise. Adds a click handler without indication
 * that shares the same interaction source.
 */
fun Modifier.pressScale(scale: Float = 0.96f): Modifier = composed {
    // Remembered so it persists across recompositions; clickable below emits its press
    // interactions into this same source.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val target = if (isPressed) scale else 1f

    // Scales about the centre at draw time; layout size is unchanged, so neighbours don't shift.
    graphicsLayer {
        scaleX = target
        scaleY = target
    }.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {},
    )
}
