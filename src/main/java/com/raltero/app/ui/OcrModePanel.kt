package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** 文字朗读's panel: its title, 拍照识别, the recognized text and 朗读 (停止朗读 while speaking). */
@Composable
internal fun OcrModePanel(
    ocrText: String,
    isSpeaking: Boolean,
    onCapture: () -> Unit,
    onSpeak: () -> Unit,
    onStopSpeaking: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("拍照识别文字", modifier = Modifier.semantics(properties = OcrModePanelTitleSemantics.semantics))
        Button(onClick = onCapture, modifier = Modifier.fillMaxWidth()) { Text("拍照识别") }
        if (ocrText.isNotBlank()) {
            Card(modifier = Modifier.fillMaxWidth()) { Text(ocrText, modifier = Modifier.padding(12.dp)) }
            if (isSpeaking) OutlinedButton(onClick = onStopSpeaking, content = VisualAssistantScreenLambda6.content)
            else OutlinedButton(onClick = onSpeak) { Text("朗读") }
        }
    }
}
