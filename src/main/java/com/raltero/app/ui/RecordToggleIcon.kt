/*
 * Composable icon for a record button that shows a stop glyph while recording and a microphone
 * otherwise, always tinted white at 22 dp.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class RecordToggleIcon(
    private val isRecording: Boolean
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // The content description switches together with the glyph, so screen readers announce the
        // action the button will take next.
        Icon(
            imageVector = if (isRecording) Icons.Filled.Stop else Icons.Filled.Mic,
            contentDescription = if (isRecording) "停止" else "录音",
            modifier = Modifier.size(22.dp),
            tint = Color.White
        )
    }
}
