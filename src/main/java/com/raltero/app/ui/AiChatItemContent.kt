/*
 * Draws one message row of the chat list. It looks up the message by index and wraps it in a
 * rounded Surface, aligned to the end for user messages and to the start otherwise. Colour and
 * corner shape also change with the sender, and the bubble body is handed to AiChatBubbleContent.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SupportMessage

class AiChatItemContent(
    private val items: List<SupportMessage>,
    private val thisColumn: ColumnScope,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The index comes from LazyListScope.items, whose count is taken from this same list.
        val msg = items[index]
        // Only the exact senderType "user" counts as the user; every other value, including "ai",
        // is drawn as the other side.
        val isUser = msg.senderType == "user"
        Surface(
            modifier = with(thisColumn) { Modifier.align(if (isUser) Alignment.End else Alignment.Start) },
            shape = RoundedCornerShape(16.dp, 16.dp, if (isUser) 16.dp else 4.dp, if (isUser) 4.dp else 16.dp),
            color = if (isUser) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
            content = { AiChatBubbleContent(isUser, msg)() },
        )
    }
}
