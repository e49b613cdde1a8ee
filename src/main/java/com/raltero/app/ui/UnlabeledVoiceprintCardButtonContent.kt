/*
 * Draws the inside of the play button: an icon, a 4 dp gap and a label. Both the icon and the
 * label are picked from the one shared isPlaying state, so they always switch together when
 * playback starts or stops.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 未标注声纹卡片处理器 - 处理播放按钮内容
 */
internal class UnlabeledVoiceprintCardButtonContent(
    private val isPlaying: MutableState<Boolean>
) {
    
    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading isPlaying.value during composition means that a write from the playback action
        // recomposes this row.
        Icon(
            if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(if (isPlaying.value) "停止" else "播放试听")
    }
}
