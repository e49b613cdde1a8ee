/*
 * Composable content for a Row slot: a 16 dp play icon, a 4 dp gap, then a fixed label. It matches
 * the layout of the other icon-and-text slots, so buttons built from them line up.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow

internal object AudioTunerLambda5 {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // The icon gets no content description because the text that follows already names the
        // action for screen readers.
        Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("开始分析")
    }
}
