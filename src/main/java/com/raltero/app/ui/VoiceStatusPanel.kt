package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** The voice control bar (开启语音指令 / 停止聆听, the command hint and the heard text): voiceControlBarContent. */
@Composable
internal fun VoiceControlBar(listening: Boolean, heardText: String, onToggle: () -> Unit) =
    voiceControlBarContent(listening, onToggle, heardText)()

/** The visual assistant's name for the same bar. */
@Composable
internal fun VoiceStatusPanel(voiceStatus: Boolean, recognizedText: String, onToggleVoice: () -> Unit) =
    VoiceControlBar(listening = voiceStatus, heardText = recognizedText, onToggle = onToggleVoice)
