/*
 * Lays out the visual-assistant panel: a photo-analysis button, a capture toggle, a capture status
 * line, interval chips, and the result with a read-aloud toggle. The panel holds no state of its
 * own. Each control reflects a change only after the caller updates the matching flag and
 * recomposes, and the wrapper forwards every argument unchanged.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.VisualAssistantViewModel.Mode

// Recomposes the panel with the same arguments.
internal fun vlmModePanelContent(
    mode: Mode,
    isAnalyzing: Boolean,
    analysisResult: String,
    isSpeaking: Boolean,
    isScreenCapturing: Boolean,
    captureIntervalSec: Int,
    onCapture: () -> Unit,
    onSpeak: () -> Unit,
    onStopSpeaking: () -> Unit,
    onStartScreenCapture: () -> Unit,
    onStopScreenCapture: () -> Unit,
    onSetInterval: (Int) -> Unit
): @Composable () -> Unit = {
    VlmModePanel(mode, isAnalyzing = isAnalyzing, analysisResult = analysisResult, isSpeaking = isSpeaking, isScreenCapturing = isScreenCapturing, captureIntervalSec = captureIntervalSec, onCapture = onCapture, onSpeak = onSpeak, onStopSpeaking = onStopSpeaking, onStartScreenCapture = onStartScreenCapture, onStopScreenCapture = onStopScreenCapture, onSetInterval = onSetInterval)
}

/** 视觉模式面板：拍照分析并朗读结果，或按所选间隔截帧分析。 */
@Composable
internal fun VlmModePanel(
    mode: Mode,
    isAnalyzing: Boolean,
    analysisResult: String,
    isSpeaking: Boolean,
    isScreenCapturing: Boolean,
    captureIntervalSec: Int,
    onCapture: () -> Unit,
    onSpeak: () -> Unit,
    onStopSpeaking: () -> Unit,
    onStartScreenCapture: () -> Unit,
    onStopScreenCapture: () -> Unit,
    onSetInterval: (Int) -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Disabled while isAnalyzing, so onCapture cannot fire again until the caller clears
            // that flag.
            Button(onClick = onCapture, enabled = !isAnalyzing) { Text(if (isAnalyzing) "分析中…" else "拍照分析") }
            // A new action is built from the current flag on each recomposition, so a tap calls
            // stop while capturing and start otherwise.
            OutlinedButton(onClick = VlmToggleCaptureAction(isScreenCapturing, onStopScreenCapture, onStartScreenCapture)) {
                Text(if (isScreenCapturing) "停止截帧" else "截帧分析")
            }
        }
        // Shown only during capture, and the interval appears only in its accessibility
        // description.
        if (isScreenCapturing) {
            Text("截帧运行中", Modifier.semantics(properties = VlmIntervalSemanticsLabel(captureIntervalSec)))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The intervals are fixed at 3, 5 and 10 seconds. A chip is selected only when
            // captureIntervalSec equals its value, so 7 would leave no chip selected.
            listOf(3, 5, 10).forEach { sec ->
                FilterChip(
                    selected = captureIntervalSec == sec, onClick = { onSetInterval(sec) }, label = { Text("${sec}秒") },
                    modifier = Modifier.semantics(properties = IntervalSemantics(sec, captureIntervalSec))
                )
            }
        }
        // A result that is empty or only whitespace hides both the text and the read-aloud button.
        if (analysisResult.isNotBlank()) {
            Text(analysisResult)
            // The click target is chosen at composition: stop while isSpeaking, speak otherwise.
            TextButton(onClick = if (isSpeaking) onStopSpeaking else onSpeak) { Text(if (isSpeaking) "停止朗读" else "朗读") }
        }
    }
}
