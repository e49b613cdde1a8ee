/*
 * Sends the label only when its text is not blank. It passes the trimmed label, organization and
 * title to onLabel, then hides the input and clears all three fields.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 未标注声纹卡片处理器 - 处理提交按钮点击
 */
internal class UnlabeledVoiceprintCardSubmitAction(
    private val onLabel: (String, String, String) -> Unit,
    private val labelText: MutableState<String>,
    private val orgText: MutableState<String>,
    private val titleText: MutableState<String>,
    private val showLabelInput: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        // Only the label is required; for example, "  A  " with blank organization and title is
        // sent as "A", "" and "".
        if (labelText.value.isNotBlank()) {
            onLabel(labelText.value.trim(), orgText.value.trim(), titleText.value.trim())
            showLabelInput.value = false
            labelText.value = ""; orgText.value = ""; titleText.value = ""
        }
    }
}
