/*
 * Builds a card whose padded column puts a bold title above the caller's content. SectionCard
 * wraps the title and content in a SectionCardBody and invokes it inside the card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 章节卡（统一标题 + 内容容器）
private class SectionCardBody(
    private val title: String,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(Modifier.padding(12.dp)) {
            Text(title, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // An 8dp gap separates the title from the content.
            Spacer(Modifier.height(8.dp))
            content()
        }
    }
}

/** 章节卡：卡片里标题在上、内容在下。 */
@Composable
internal fun SectionCard(title: String, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // with makes SectionCardBody the dispatch receiver, while the Card lambda's ColumnScope
    // supplies the extension receiver that invoke needs.
    androidx.compose.material3.Card(modifier) { with(SectionCardBody(title, content)) { invoke() } }
}
