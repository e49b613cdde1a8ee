/*
 * Sets the speak button's accessibility description from the speaking flag, using one fixed text
 * while speaking and another when idle.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

private class SpeakingSemantics(val isSpeaking: Boolean) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = if (isSpeaking) "正在播报" else "朗读分析结果"
    }
}
