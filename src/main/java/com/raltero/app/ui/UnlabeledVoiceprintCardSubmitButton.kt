/*
 * Renders the submit button for labeling. The click handler is built from the shared states and
 * remembered per onLabel, and the button is enabled only for non-blank label text, which matches
 * the check inside the submit action.
 */
package com.raltero.app.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * 未标注声纹卡片处理器 - 处理提交按钮
 */
internal class UnlabeledVoiceprintCardSubmitButton(
    private val onLabel: (String, String, String) -> Unit,
    private val labelText: MutableState<String>,
    private val orgText: MutableState<String>,
    private val titleText: MutableState<String>,
    private val showLabelInput: MutableState<Boolean>
) {
    
    @Composable
    operator fun invoke() {
        // The key is only onLabel, which works because the states are captured as objects and
        // their values are read when the button is clicked.
        val handleSubmit = remember(onLabel) { UnlabeledVoiceprintCardSubmitAction(onLabel, labelText, orgText, titleText, showLabelInput) }
        
        Button(
            onClick = handleSubmit,
            enabled = labelText.value.isNotBlank(),
            content = { VoiceprintManageScreenLambda26(this) }
        )
    }
}
