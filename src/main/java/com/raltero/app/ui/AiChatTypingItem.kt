/*
 * Draws the bubble shown while a reply is pending. It is styled like a non-user message:
 * start-aligned, surfaceVariant colour and a 4dp bottomEnd corner. Its body comes from
 * CustomerServiceComposables.typingContent.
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

class AiChatTypingItem(private val thisColumn: ColumnScope) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Surface(
            modifier = with(thisColumn) { Modifier.align(Alignment.Start) },
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 4.dp, bottomStart = 16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            content = CustomerServiceComposables.typingContent,
        )
    }
}
