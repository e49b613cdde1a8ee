/*
 * Renders the wrong-answer list of a photo diagnosis result as one lightly tinted card per entry
 * in the result's wrongDetails. Each card shows the question number with its formatted error type,
 * the question text when present, the student's and the correct answers, and the error analysis.
 * The class holds the result and draws it each time it is invoked inside a column, and an empty
 * wrongDetails list draws nothing.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.PhotoDiagnosisResult
import com.raltero.app.ui.components.FormattedText

internal class DiagnosisResultContent9(private val result: PhotoDiagnosisResult) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Cards follow the order of wrongDetails, and every entry gets its own card because
        // nothing here filters or merges repeated question numbers.
        result.wrongDetails.forEach { wrong ->
            Card(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.15f),
                ),
            ) {
                Column(Modifier.padding(12.dp)) {
                    // The header reads "第N题" (question N) followed by the formatted error type in
                    // brackets, so question 3 gives "第3题  [...]", drawn bold in the error color.
                    Text(
                        "第${wrong.questionNumber}题  [${formatErrorType(wrong.errorType)}]",
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        fontSize = 13.sp,
                    )
                    // Blank or whitespace-only question text is skipped, so no empty row with its
                    // 2 dp top padding appears.
                    if (wrong.questionContent.isNotBlank()) {
                        Text(
                            wrong.questionContent,
                            modifier = Modifier.padding(top = 2.dp),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Both answers are interpolated as they are, so an empty student answer shows
                    // the label "你的答案：" (your answer) with nothing after it, followed by "正确答案："
                    // (correct answer).
                    Text(
                        "你的答案：${wrong.studentAnswer}  正确答案：${wrong.correctAnswer}",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        modifier = Modifier.padding(top = 2.dp),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The analysis goes through FormattedText rather than Text, prefixed with
                    // "错因：" (cause of error).
                    FormattedText(
                        "错因：${wrong.errorAnalysis}",
                        Modifier.padding(top = 2.dp),
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
