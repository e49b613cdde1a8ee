/*
 * Renders an editable draft of a student growth log as one card: a header naming the mode, the
 * summary text, effort and emotion chips, a grade field, and save and discard buttons. Every
 * control reads its value from the log passed in and sends each edit back through
 * viewModel.updateDraft with only the changed field named. The card therefore redraws only when a
 * new log reaches it. Save goes through viewModel.saveDraft, while discard writes null straight
 * into viewModel.draft. deepMode changes only the two header texts, not which controls appear.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.viewmodel.StudentGrowthViewModel
import com.raltero.app.ui.ThemeColors

/**
 * Holds the log, the mode flag and the view model for one card; invoke draws the card from these
 * three values on every call.
 */
class GrowthDraftCardContent(
    private val log: StudentGrowthLog,
    private val deepMode: Boolean,
    private val viewModel: StudentGrowthViewModel,
) {
    /**
     * Lays the card out as a column padded by 14.dp, with 8.dp between the header, summary, chip
     * rows, grade row and buttons.
     */
    @Composable
    operator fun invoke(content: ColumnScope) {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The header title and the mode tag on the right both depend on deepMode, so the
                // two texts always match each other.
                Text(
                    text = if (deepMode) "AI 解读结果（可编辑）" else "轻量记录（可编辑）",
                    color = ThemeColors.classicalPoemColor(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                // The weighted spacer takes the leftover row width, which pushes the mode tag to
                // the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // A short form of the same mode, drawn in the rose tone at 10.sp so it reads as a
                // tag rather than a title.
                Text(
                    text = if (deepMode) "深度" else "节流",
                    color = ThemeColors.roseTone(),
                    fontSize = 10.sp
                )
            }

            // The field shows log.aiSummary, not its own state, so typed text appears only once
            // updateDraft leads to a new log being passed in.
            TextField(
                value = log.aiSummary,
                onValueChange = { viewModel.updateDraft(aiSummary = it) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = captionTextStyle(),
                maxLines = 4,
                minLines = 2
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label and the 8.dp spacer come before the chips; the emotion row below uses
                // the same layout.
                Text(text = "努力信号", fontSize = 12.sp)
                Spacer(modifier = Modifier.width(8.dp))
                // Effort is picked from 0 to 3. A stored effortSignal outside that range leaves no
                // chip selected.
                listOf(0, 1, 2, 3).forEach { value ->
                    FilterChip(
                        selected = log.effortSignal == value,
                        onClick = { viewModel.updateDraft(effort = value) },
                        label = {
                            Text(text = value.toString(), fontSize = 11.sp)
                        },
                        modifier = Modifier.padding(end = 4.dp)
                    )
                }
            }

            // Five chips from -2 to 2. Exactly one is selected when log.emotionSignal is in that
            // range, and none is selected otherwise.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "情绪信号", fontSize = 12.sp)
                Spacer(modifier = Modifier.width(8.dp))
                // Int.toString() adds no sign to positive values, so the plus is prepended by
                // hand: 2 shows as "+2", -1 as "-1" and 0 as "0".
                listOf(-2, -1, 0, 1, 2).forEach { value ->
                    FilterChip(
                        selected = log.emotionSignal == value,
                        onClick = { viewModel.updateDraft(emotion = value) },
                        label = {
                            Text(text = if (value > 0) "+$value" else value.toString(), fontSize = 11.sp)
                        },
                        modifier = Modifier.padding(end = 4.dp)
                    )
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The grade label uses the rose tone and 12.sp, setting it apart from the two
                // signal labels above.
                Text(
                    text = "年级",
                    fontSize = 12.sp,
                    color = ThemeColors.roseTone()
                )
                Spacer(Modifier.width(8.dp))
                // fillMaxWidth here fills only the width left after the label and spacer, and
                // singleLine keeps the grade on one line.
                TextField(
                    value = log.grade,
                    onValueChange = { viewModel.updateDraft(grade = it) },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = captionTextStyle(),
                    placeholder = { StudentGrowthScreenLambda12.content() },
                    singleLine = true
                )
            }

            // Both buttons carry weight(1f), so they split the row width equally after the 10.dp
            // gap.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Save hands the current draft to the view model through saveDraft; this card does
                // not touch the log itself.
                Button(
                    onClick = { viewModel.saveDraft() },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.forestTone())
                ) {
                    // The button's label is drawn by StudentGrowthScreenLambda13 inside the
                    // button's RowScope.
                    StudentGrowthScreenLambda13.content(this)
                }
                // Discard sets draft to null directly. This path never calls saveDraft, so edits
                // made so far go unsaved.
                OutlinedButton(
                    onClick = { viewModel.draft.value = null },
                    modifier = Modifier.weight(1f)
                ) {
                    // The discard label comes from StudentGrowthScreenLambda14, which is given the
                    // button's RowScope.
                    StudentGrowthScreenLambda14.content(this)
                }
            }
        }
    }
}
