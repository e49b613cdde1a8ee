/*
 * Renders the inside of one chat bubble: a small sender label above the message body. The isUser
 * flag picks both the label text and the colours, with onPrimary tones for the user and
 * onSurfaceVariant tones for everyone else, so they must suit the background the caller gives the
 * bubble.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.SupportMessage
import com.raltero.app.ui.components.appText

class AiChatBubbleContent(
    private val isUser: Boolean,
    private val message: SupportMessage,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(12.dp)) {
            // Labels are fixed strings, and any sender that is not the user gets the AI label.
            val senderName = if (isUser) "我" else "AI客服"
            val senderColor = if (isUser) {
                // The label uses the body colour at 70% alpha, so it reads as secondary to the
                // message text.
                MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f)
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
            }
            Text(senderName, fontSize = 11.sp, color = senderColor)
            if (isUser) {
                Text(
                    message.content,
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.onPrimary,
                )
            } else {
                // Only non-user messages go through appText; user messages are shown as plain
                // Text.
                appText(
                    content = message.content,
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
