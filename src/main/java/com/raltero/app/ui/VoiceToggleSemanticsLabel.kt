/*
 * Sets the voice toggle's accessibility description from the listening flag, using stop wording
 * while listening.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * The flag is fixed for each instance, and the bar remembers one instance per listening value.
 */
internal class VoiceToggleSemanticsLabel(
    private val listening: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val description = if (listening) "停止语音指令" else "开启语音指令"
        semantics.contentDescription = description
    }
}
