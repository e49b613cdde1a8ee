/*
 * Renders one DiagnosisWrongDetail as a column, padded 12dp, of up to four Text lines: a header
 * tinted with sandTone(), the question text, both answers, and the analysis. It only reads the
 * item, so the same item always gives the same layout. Its own Column stacks the lines even though
 * the caller's scope is already a column.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.DiagnosisWrongDetail

@Composable
internal fun ColumnScope.WrongDetailCard(
    wrong: DiagnosisWrongDetail
) {
    Column(modifier = Modifier.padding(12.dp)) {
        // The header is built around questionNumber with fixed text. Medium weight and sandTone()
        // set it apart from the body lines.
        Text(
            text = "\u7b2c${wrong.questionNumber}\u9898  [\u9700\u590d\u6838]",
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            color = sandTone()
        )

        // Blank question text is skipped entirely, so the card then shows three lines instead of
        // four.
        if (wrong.questionContent.isNotBlank()) {
            Text(
                text = wrong.questionContent,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(top = 2.dp)
            )
        }

        // Both answers share one line, dimmed to 70% onSurface alpha. Empty answers still print
        // their fixed prefixes.
        Text(
            text = "\u770b\u5230\u7684\u624b\u5199\uff1a${wrong.studentAnswer}  \u53c2\u8003\u7b54\u6848\uff1a${wrong.correctAnswer}",
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 2.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
        )

        // This line is always shown, even when errorAnalysis is empty.
        Text(
            text = "\u8bf4\u660e\uff1a${wrong.errorAnalysis}",
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}
