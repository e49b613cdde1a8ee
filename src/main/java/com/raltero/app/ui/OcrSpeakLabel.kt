/*
 * Draws a speak label whose wording changes to an in-progress form while isSpeaking is true.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class OcrSpeakLabel(val isSpeaking: Boolean)

@Composable
internal fun OcrSpeakLabel.SpeakLabel() {
    Text(if (isSpeaking) "朗读中…" else "朗读")
}
