/*
 * Shows the voice input prompt, switching to a listening message while isListening is true;
 * reading its value makes the text recompose when it changes.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ListeningHintContent(
    isListening: MutableState<Boolean>,
) {
    Text(
        text = if (isListening.value) "正在听..." else "语音或文字输入问题",
    )
}
