/*
 * Draws a 16 dp filled audio-file icon with no content description, so accessibility services skip
 * it; its size matches the 16 dp icon drawn from r_2.b().
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import kotlin.jvm.internal.Lambda

private class AudioImportScreenLambda14 : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Icon(imageVector = Icons.Filled.AudioFile, contentDescription = null, modifier = androidx.compose.ui.Modifier.size(16.dp))
    }
}
