/*
 * Lays out the summary of one diagnosis record read from a loosely typed map: a header with
 * subject, grade and time, a row of counts, and an optional shortened comment. Missing or mistyped
 * number fields fall back to 0 and text fields to an empty string, so the card renders even for
 * partial records.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class DiagnosisRecordCard2(
    private val record: Map<String, Any>,
) {
    /**
     * The ColumnScope receiver means this can only be called from inside a column-style content
     * block.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        val subjectName = record["subject_name"]?.toString() ?: ""
        // A numeric grade is cut to Int, so 3.0 shows as 3, while any other type is shown through
        // toString and a missing grade shows as 0.
        val grade = record["grade"]?.let { (it as? Number)?.toInt() ?: it }?.toString() ?: "0"
        val createdAt = record["created_at"]?.toString() ?: ""
        val total = (record["total_questions"] as? Number)?.toInt() ?: 0
        val correct = (record["correct_count"] as? Number)?.toInt() ?: 0
        // The wrong count is derived rather than read, e.g. total 10 and correct 7 give 3.
        val wrong = total - correct
        val score = (record["score"] as? Number)?.toInt() ?: 0
        val maxScore = (record["max_score"] as? Number)?.toInt() ?: 0
        val overall = record["overall_comment"] as? String ?: ""

        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("$subjectName \u00b7 ${grade}年级", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(createdAt, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                StatText("总题", "$total")
                StatText("正确", "$correct")
                StatText("错误", "$wrong")
                // The score appears only when max_score is positive. Otherwise the row shows an
                // integer percentage, e.g. 7 of 9 gives 700 / 9 = 77%, and a total of 0 gives 0%
                // instead of dividing by zero.
                if (maxScore > 0) {
                    StatText("得分", "$score/$maxScore")
                } else {
                    val rate = if (total > 0) correct * 100 / total else 0
                    StatText("正确率", "${rate}%")
                }
            }
            if (overall.isNotEmpty()) {
                androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
                // At most 80 characters are kept, and "..." is added only when text was cut, so an
                // 81-character comment shows 80 plus the ellipsis.
                Text(
                    overall.take(80) + if (overall.length > 80) "..." else "",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
