/*
 * Renders one growth log as a card body with three parts: a header row, the summary, and a footer
 * row. The header shows the capture type label, the subject code and grade when present, and the
 * timestamp. The footer shows the effort and emotion signals and a delete button. The class keeps
 * the log and view model, and callers run it like a composable through invoke.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.viewmodel.StudentGrowthViewModel

internal class GrowthLogCardContent(
    private val log: StudentGrowthLog,
    private val viewModel: StudentGrowthViewModel,
) {
    @Composable operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    typeLabel(log.captureType),
                    color = StudentGrowthColors.highlight(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.width(6.dp))
                // A blank subject code or grade drops its Text entirely, so with both blank the
                // header holds only the type label and the timestamp.
                if (log.subjectCode.isNotBlank()) Text(log.subjectCode, color = StudentGrowthColors.muted(), fontSize = 11.sp)
                if (log.grade.isNotBlank()) Text("· ${log.grade}", color = StudentGrowthColors.muted(), fontSize = 11.sp)
                // The weighted spacer takes the leftover width, which pushes the timestamp against
                // the right edge.
                Spacer(Modifier.weight(1f))
                Text(formatTimestamp(log.createdAt), color = StudentGrowthColors.muted(), fontSize = 10.sp)
            }
            // Summaries longer than four lines are cut and end with an ellipsis.
            Text(log.aiSummary, fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 4)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("努力 ${log.effortSignal}", color = StudentGrowthColors.accent(), fontSize = 11.sp)
                Spacer(Modifier.width(10.dp))
                // Only positive values get an explicit "+", since negatives already print their
                // "-": 2 shows "+2", -1 shows "-1". Zero shows "0" and takes the positive colour.
                Text(
                    "情绪 ${if (log.emotionSignal > 0) "+" else ""}${log.emotionSignal}",
                    color = if (log.emotionSignal < 0) StudentGrowthColors.negative() else StudentGrowthColors.positive(),
                    fontSize = 11.sp,
                )
                Spacer(Modifier.weight(1f))
                // The click handler is a new DeleteLogAction built from the view model and this
                // log, and the button's content comes from StudentGrowthScreenLambda16.content.
                TextButton(onClick = DeleteLogAction(viewModel, log), content = StudentGrowthScreenLambda16.content)
            }
        }
    }
}
