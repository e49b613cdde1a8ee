/*
 * Label for the speak button that switches to a fixed busy text while speaking.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private fun SpeakLabel(isSpeaking: Boolean): @Composable RowScope.() -> Unit = {
    Text(text = if (isSpeaking) "播报中…" else "朗读")
}
