/*
 * Writes each new text straight into the shared MutableState, so readers of that state recompose
 * with the edited text.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// 编辑文本更新
internal class ResearchResultCardTextChange(
    private val editedTextState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        editedTextState.value = text
    }
}
