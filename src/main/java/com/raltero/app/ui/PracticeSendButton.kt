/*
 * Shows a send icon button only while the shared input holds non-blank text. A click sends that
 * text and then empties the input, so the button disappears on the next recomposition.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Send button, shown only while the input is not blank; sends the text and clears the input.
 */
class PracticeSendButton(
    private val onSendText: (String) -> Unit,
    private val textInput: MutableState<String>,
) {

    @Composable
    operator fun invoke() {
        if (textInput.value.isNotBlank()) {
            // Remembered per onSendText; the lambda reads textInput when clicked, so it sends the
            // latest text.
            val remember = remember(onSendText) {
                { onSendText(textInput.value); textInput.value = "" }
            }
            IconButton(onClick = remember, enabled = true, content = { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "发送") })
        }
    }
}
