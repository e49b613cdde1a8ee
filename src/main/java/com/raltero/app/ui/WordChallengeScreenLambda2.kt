/*
 * Composable icon slot that draws a large auto-mirrored VolumeUp glyph, labelled 播放读音 ("play
 * pronunciation") for accessibility.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp

internal object WordChallengeScreenLambda2 {
    @Composable
    operator fun invoke(): Unit {
        // The 48.dp size enlarges the glyph well past the default, and the tint comes from
        // pouchTint().
        Icon(Icons.AutoMirrored.Filled.VolumeUp, "播放读音", Modifier.size(48.dp), pouchTint())
    }

}
