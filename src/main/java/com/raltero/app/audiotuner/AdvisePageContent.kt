/*
 * Lays out the advice step: two request buttons, two fixed-height status slots and, once advice
 * exists, its result card with a clear action. All of it is driven by TunerUiState, and the three
 * callbacks pass straight to the buttons, so nothing here changes state. The status slots keep
 * their 20 dp and 28 dp heights even when they are empty, so the content below stays in place as
 * hints appear and disappear. The children are emitted without a wrapping container, so the
 * caller's layout arranges them.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 建议页内容：直接点评 / 照片指导两个入口，分析提示与生成进度区，
 * 以及建议生成后的结果卡片和清除按钮。
 */
@Composable
internal fun AdvisePageContent(
    state: TunerUiState,
    onDirectAdvice: () -> Unit,
    onPhotoAdvice: () -> Unit,
    onClear: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Direct advice needs a finished spectrum report; for example, report == null disables it
        // even when no request is running.
        Button(
            onClick = onDirectAdvice,
            enabled = !state.advising && state.report != null,
        ) { AudioTunerLambda7(this) }

        // Photo advice only waits for a running request to finish and does not require a report.
        OutlinedButton(
            onClick = onPhotoAdvice,
            enabled = !state.advising,
        ) { AudioTunerLambda8(this) }
    }

    // 尚无频谱分析报告时的提示
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The hint shows in exactly the case where a missing report disables the direct-advice
        // button.
        if (state.report == null) {
            Text(
                text = "请先在第二步完成一次频谱分析。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
        }
    }

    // 生成建议时的进度提示
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // This follows the same advising flag that disables both buttons above.
        if (state.advising) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
                Text("AI 正在生成调音建议…", fontSize = 12.sp)
            }
        }
    }

    // The result card and the clear button appear only while advice is non-null.
    state.advice?.let { advice ->
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            // The advice is passed in already unwrapped, with the state alongside for its source
            // flag.
            AdvisePageAdviceContent(advice = advice, state = state)
        }
        TextButton(
            onClick = onClear,
        ) { AudioTunerLambda9(this) }
    }
}
