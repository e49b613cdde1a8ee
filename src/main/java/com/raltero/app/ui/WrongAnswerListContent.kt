/*
 * Builds the lazy-list rows that show one SyncWrongAnswer. The class is itself a function over
 * LazyListScope, so calling it with a scope appends items to that list. The showAnswer flag picks
 * the layout. When it is false, only a card with the student's answer is added. When it is true,
 * the student's answer and the correct answer appear side by side, followed by an explanation card
 * when aiExplanation has text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import com.raltero.app.data.SyncWrongAnswer

/**
 * As a Function1 over LazyListScope, an instance can be passed wherever lazy-list content is
 * expected. Both properties are fixed at construction, so a different answer or flag needs a new
 * instance.
 */
private class WrongAnswerListContent(
    private val showAnswer: Boolean,
    private val wrongAnswer: SyncWrongAnswer,
) : Function1<LazyListScope, Unit> {
    /**
     * The parameter is the list scope, not a composable. With showAnswer false this adds 1 item.
     * With it true, it adds 1 item, plus 1 more only when aiExplanation is not blank, so 2 at
     * most.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        if (!showAnswer) LazyColumn.item {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp)) {
                Text("你的答案", fontSize = 11.sp, color = proseColor(), fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(4.dp))
                // ifBlank also treats a whitespace-only answer as unanswered and shows the
                // placeholder.
                Text(wrongAnswer.studentAnswer.ifBlank { "（未作答）" }, fontSize = 13.sp)
            }
        }
        }
        // When showAnswer is true these items take the place of the single card above, so each
        // answer is shown once.
        if (showAnswer) {
            LazyColumn.item {
            // 对比：答→左，正→右
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both cards take weight 1f, so they split the row width equally after the 8.dp
                // gap.
                Card(Modifier.weight(1f), shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = coralTone())) {
                    Column(Modifier.padding(12.dp)) {
                        Text("你的答案", fontSize = 11.sp, color = proseColor(), fontWeight = FontWeight.Medium)
                        Spacer(Modifier.height(4.dp))
                        // ifEmpty swaps in the placeholder only for an empty string, so a
                        // whitespace-only answer is shown as it is.
                        Text(wrongAnswer.studentAnswer.ifEmpty { "（未作答）" }, fontSize = 13.sp)
                    }
                }
                Card(Modifier.weight(1f), shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = tealTone())) {
                    Column(Modifier.padding(12.dp)) {
                        Text("正确答案", fontSize = 11.sp, color = cyanTone(), fontWeight = FontWeight.Medium)
                        Spacer(Modifier.height(4.dp))
                        // correctAnswer is shown as given, with no placeholder when it is empty.
                        Text(wrongAnswer.correctAnswer, fontSize = 13.sp)
                    }
                }
            }
            }
            // AI 错因分析
            if (wrongAnswer.aiExplanation.isNotBlank()) {
                // This item is appended only when aiExplanation has non-whitespace text.
                LazyColumn.item {
                Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = deepOrangeTone())) {
                    Column(Modifier.padding(12.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The null content description marks the icon as decorative. Its tint
                            // uses the same pickThemeColor pair as the title beside it.
                            Icon(Icons.Filled.Lightbulb, null, Modifier.size(14.dp), tint = pickThemeColor(0xFFFF6F00, 0xFFFFB300))
                            Spacer(Modifier.width(4.dp))
                            Text("AI 错因分析", fontSize = 12.sp,
                                color = pickThemeColor(0xFFFF6F00, 0xFFFFB300), fontWeight = FontWeight.Bold)
                        }
                        Spacer(Modifier.height(6.dp))
                        Text(wrongAnswer.aiExplanation, fontSize = 13.sp, color = readingErrorColor())
                    }
                }
                }
            }
        }
    }
}
