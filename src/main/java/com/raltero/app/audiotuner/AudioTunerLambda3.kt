/*
 * Composable content for a Row slot: a 16 dp volume icon, a 4 dp spacer, then a fixed label. The
 * children lay out in the order they are emitted, so the spacer keeps the icon and text apart.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp

internal object AudioTunerLambda3 {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // A null content description makes accessibility services skip the icon, and the text
        // beside it carries the label.
        Icon(Icons.AutoMirrored.Filled.VolumeUp, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("播放参考音")
    }
}
