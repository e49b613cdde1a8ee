/*
 * Draws a question card for the knowledge base, with a text field bound to kbQuery, a button that
 * calls onSearch, and the answer text below. The caller owns all the state. The card only writes
 * typed text into kbQuery and reads kbSearching and kbAnswer. While kbSearching is true, the
 * button is disabled and shows a spinner, so no second search can start until the caller clears
 * the flag.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 知识库问答卡片
 */
@Composable
internal fun KnowledgeSearchCard(
    kbQuery: MutableState<String>,
    kbSearching: Boolean,
    kbAnswer: String,
    onSearch: () -> Unit
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(
            "知识库问答",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.height(8.dp))
        // The field takes all spare width through weight(1f), while the button keeps its own size
        // at the right.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each keystroke writes straight into the caller's kbQuery. The setter lambda is
            // remembered, so recomposition does not create a new one.
            OutlinedTextField(
                value = kbQuery.value,
                onValueChange = remember { { value: String -> kbQuery.value = value } },
                modifier = Modifier.weight(1f),
                placeholder = { Text("输入问题向知识库提问", fontSize = 13.sp) },
                singleLine = true,
                shape = RoundedCornerShape(8.dp)
            )
            Spacer(Modifier.width(8.dp))
            // onSearch takes no argument, so the caller must read the query text from kbQuery
            // itself.
            IconButton(
                onClick = onSearch,
                enabled = !kbSearching
            ) {
                if (kbSearching) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp
                    )
                } else {
                    Icon(
                        Icons.Default.Search,
                        contentDescription = "搜索",
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
        // A blank answer, whether empty or only whitespace, hides both the spacer and the text, so
        // no gap is left under the input row.
        if (kbAnswer.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                kbAnswer,
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
