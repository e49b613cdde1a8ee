/*
 * Shows an info row saying how many new speaker voiceprints a realtime session found and that they
 * were queued for labelling. The count comes from the passed MutableState, so a change to its
 * value recomposes the message. The row only reads the count and never writes it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row

@Composable
fun ColumnScope.VoiceprintManageCard6(
    pendingFromRealtimeCount: MutableState<Int>
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Default.Info,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives this long sentence the row's remaining width, so it wraps beside the
        // fixed 20 dp icon.
        Text(
            "实时会话发现 ${pendingFromRealtimeCount.value} 个新说话人声纹，已自动加入「待标注」列表，请播放试听音频片段后标注身份",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
