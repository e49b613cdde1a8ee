/*
 * Shows where a knowledge item came from as a small tag, using the single isMe flag to choose both
 * the text and the colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.PersonalKnowledgeItem

internal class KnowledgeSourceText(
    private val item: PersonalKnowledgeItem,
) {
    @Composable
    operator fun invoke() {
        // When isMe is true, the first label is shown in primary colour. When it is false, the
        // second label is shown in secondary colour, so text and colour always switch together.
        val sourceLabel = if (item.isMe) "我的观点" else "学习内容"
        Text(
            text = sourceLabel,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = if (item.isMe) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary,
            fontSize = 10.sp
        )
    }
}
