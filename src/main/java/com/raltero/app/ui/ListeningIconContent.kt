/*
 * Draws the voice button's icon, always tinted white: a stop symbol while isListening is true and
 * a microphone otherwise. Reading isListening.value makes it recompose whenever listening starts
 * or stops.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

@Composable
internal fun ListeningIconContent(
    isListening: MutableState<Boolean>,
) {
    Icon(
        imageVector = if (isListening.value) Icons.Filled.Stop else Icons.Filled.Mic,
        contentDescription = "语音输入",
        tint = Color.White,
    )
}
