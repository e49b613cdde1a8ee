/*
 * Shows the room-acoustics card based only on the passed TunerUiState and keeps no state of its
 * own. Tapping the button calls onMeasure. While measuringRoom is true, a progress bar and the
 * roomCountdown seconds are shown. Once roomReport is non-null, the average RT60 and quality,
 * per-band RT60 values and advice are shown. The caller drives every change by updating those
 * state fields.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RoomSection(state: TunerUiState, onMeasure: () -> Unit) {
    SectionCard(
        title = "房间声学测量",
        subtitle = "抓取房间混响，给出 RT60 与 KEMAR 低频（原理：点击→衰减抓脉冲→按频带算 RT60）",
    ) {
        Text(
            "房间混响会直接影响调音判断。点击开始后有 3 秒，请立刻击掌/拍手一次，然后保持安静。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
        )
        Spacer(Modifier.height(10.dp))
        // Taps do nothing while measuringRoom is true, so onMeasure cannot fire again in the
        // middle of a measurement.
        Button(onClick = onMeasure, enabled = !state.measuringRoom) {
            // The button label comes from RoomSectionButtonContent(state), which is invoked with
            // this button's RowScope as its receiver.
            RoomSectionButtonContent(state).invoke(this)
        }
        // 测量进度或平均 RT60
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            // Measuring takes precedence here: an existing report's average is hidden until
            // measuringRoom turns false. The per-band list below is not gated by measuringRoom.
            if (state.measuringRoom) {
                Column(modifier = Modifier.padding(top = 10.dp)) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "请现在击掌，并保持安静… 剩余 ${state.roomCountdown} 秒",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                    )
                }
            } else {
                val report = state.roomReport
                if (report != null) {
                    Column(modifier = Modifier.padding(top = 10.dp)) {
                        // For example, rt60Average 0.456 formats as "0.46".
                        Text(
                            "平均 RT60：${"%.2f".format(report.rt60Average)} 秒 · ${report.quality}",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }

        // 各频段混响时间 + 诊断建议
        state.roomReport?.let { report ->
            report.bandRts.forEach { b ->
                val v = if (b.rt60Seconds > 0) "%.2f".format(b.rt60Seconds) + "s" else "—"
                // A non-positive rt60Seconds shows as a dash: 0.0 gives "—" and 0.512 gives
                // "0.51s". Bands with reliable false also get a low-reliability suffix.
                Text(
                    "· ${b.band.label}：$v${if (!b.reliable) "（可靠性较低）" else ""}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(report.advice, fontSize = 12.sp)
        }
        Spacer(Modifier.height(4.dp))
        // This disclaimer is shown in every state, with or without a report.
        Text(
            "混响估算基于手机麦克风与击掌脉冲，为量级参考（误差约 ±0.2s），不等同于 ISO 3382 认证测量。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp,
        )
    }
}
