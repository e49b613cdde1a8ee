/*
 * Sets an accessibility description that puts a result label in front of the analysis text.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class VlmResultSemanticsLabel(
    private val analysisResult: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // An empty result still yields the label on its own.
        semantics.contentDescription = "分析结果：$analysisResult"
    }
}
