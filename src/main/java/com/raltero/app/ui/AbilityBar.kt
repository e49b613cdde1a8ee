package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 成长追踪的一行能力条：名称、进度条（progress 为 0–1 的比例）与百分比。 */
@Composable
internal fun AbilityBar(label: String, progress: Float) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, fontSize = 13.sp, modifier = Modifier.width(72.dp))
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        Text("${(progress * 100).toInt()}%", fontSize = 12.sp)
    }
}
