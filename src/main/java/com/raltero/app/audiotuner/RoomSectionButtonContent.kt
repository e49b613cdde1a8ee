/*
 * Renders the inner content of the room-measurement button: a 16dp mic icon, a 4dp gap and a label
 * that reads as measuring while state.measuringRoom is true and as start otherwise.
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
import androidx.compose.material.icons.filled.Mic

// 测量按钮内容：图标 + 随状态变化的文字
class RoomSectionButtonContent(private val state: TunerUiState) {
    @Composable
    fun invoke(rowScope: RowScope) {
        Icon(Icons.Filled.Mic, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text(if (state.measuringRoom) "测量中…" else "开始测量")
    }
}
