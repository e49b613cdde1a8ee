/*
 * Lays out the calibration page body from a TunerUiState snapshot, a mic-permission flag and three
 * callbacks, and emits its children straight into the caller's layout. The two buttons hand
 * control back through onPlayTone and onStartCalibration. The state then decides whether a
 * progress bar with countdown or the measured noise floor is shown. onSkip is always offered at
 * the bottom, even without permission.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic

class CalibratePageContent(
    private val micGranted: Boolean,
    private val onSkip: () -> Unit,
    private val onPlayTone: () -> Unit,
    private val onStartCalibration: () -> Unit,
    private val state: TunerUiState
) {
    @Composable
    fun invoke() {
        Text("先播放一段 1kHz 参考音确认播放链路正常；随后请保持安静约 3 秒，让 App 记录环境噪声，作为后续信噪比判定的基准。", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(onPlayTone) { Icon(Icons.Filled.Mic, null); Spacer(Modifier.width(6.dp)); Text("播放 1kHz 参考音") }
            // Disabled while calibrating, so a second run cannot start until state.calibrating
            // clears; the tone button next to it stays enabled.
            Button(onStartCalibration, enabled = !state.calibrating) { Icon(Icons.Filled.Mic, null, Modifier.size(16.dp)); Spacer(Modifier.width(4.dp)); Text(if (state.calibrating) "校对中…" else "开始校对") }
        }
        // The fixed 56dp height keeps the permission hint and skip button in place, whether the
        // progress bar, the result line or nothing is shown.
        Box(Modifier.fillMaxWidth().height(56.dp)) {
            if (state.calibrating) {
                Column(Modifier.padding(top = 10.dp)) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                    Spacer(Modifier.height(6.dp))
                    Text("请保持安静… 剩余 ${state.countdown} 秒", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
            } else {
                // Nothing is shown when not calibrating and noiseFloorDb is null. For example,
                // -35.27 prints as -35.3 dB and is above -40, so it is flagged as noisy in the
                // error color; exactly -40.0 counts as normal.
                state.noiseFloorDb?.let { db ->
                    val big = db.toDouble()
                    // 噪声基线高于 -40 dB 视为偏吵
                    val high = big > -40.0
                    Column(Modifier.padding(top = 10.dp)) {
                        Text("环境噪声基线：${"%.1f".format(big)} dB" + if (high) "（偏吵，建议在安静环境下重测）" else "（正常）", color = if (high) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
        if (!micGranted) Text("尚未获得录音权限，点击上方按钮申请。", color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
        TextButton(onSkip) { Text("跳过校对（不推荐）") }
    }
}
