/*
 * Opens the label input and empties the label, organization and title fields in one step, so each
 * input session starts without leftover text.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 未标注声纹卡片处理器 - 处理显示输入和重置
 */
internal class UnlabeledVoiceprintCardShowInputAction(
    private val showLabelInput: MutableState<Boolean>,
    private val labelText: MutableState<String>,
    private val orgText: MutableState<String>,
    private val titleText: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        showLabelInput.value = true; labelText.value = ""; orgText.value = ""; titleText.value = ""
    }
}
