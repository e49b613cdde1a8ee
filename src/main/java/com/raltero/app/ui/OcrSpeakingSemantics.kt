/*
 * Makes a semantics block whose description says that speech is in progress, or offers to read the
 * result aloud, depending on isSpeaking.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class OcrSpeakingSemantics(val isSpeaking: Boolean)

internal fun OcrSpeakingSemantics.SpeakingSemantics(): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = if (isSpeaking) "正在朗读" else "朗读识别结果"
}
