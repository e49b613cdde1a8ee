/*
 * Renders the body of one dispatch task card from a DispatchTask, a status label with its colour,
 * and click callbacks; it holds no state of its own. Every row is rebuilt from the task's fields
 * on each recomposition. The task's status string decides the lower rows. Pending and accepted
 * tasks that have assignees show a tappable acceptance summary. Pending, accepted and completed
 * tasks get an action row whose main button changes with the status, and reviewed tasks get a
 * review card instead. The callbacks run only from clicks, so the caller decides what accepting,
 * practising, reviewing or viewing acceptances does.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.PeopleOutline
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.DispatchTask

/**
 * Holds one task and the handlers its buttons call; statusConfig pairs the badge text (first) with
 * its colour (second), and onViewAcceptance is shared by the progress row and the outlined button.
 */
class TaskCardContent(
    private val task: DispatchTask,
    private val onViewAcceptance: () -> Unit,
    private val statusConfig: Pair<String, Color>,
    private val onAccept: () -> Unit,
    private val onStartPractice: () -> Unit,
    private val onReview: () -> Unit
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column or
     * another ColumnScope, such as a Card's content lambda; the whole card body sits in its own
     * padded inner Column.
     */
    @Composable
    fun ColumnScope.Content() {
                Column(modifier = Modifier.padding(14.dp)) {
                    // ── Row 1: Title + Status ──
                    Row {
                        // The weight lets the title take whatever width the badge and spacer
                        // leave, so a long title is cut to one ellipsized line rather than pushing
                        // the badge off the card.
                        Text(
                            task.title,
                            modifier = Modifier.weight(1f),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.onSurface,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        Spacer(Modifier.width(8.dp))
                        // The badge is drawn from the caller's statusConfig pair, not from
                        // task.status, so the label and the buttons below can disagree if the
                        // caller maps statuses differently.
                        DisplayFormatter.statusBadge(statusConfig.first, statusConfig.second)
                    }

                    // ── Row 2: Description ──
                    if (task.description.isNotBlank()) {
                        // The spacer sits inside the blank check so that an empty or
                        // whitespace-only description leaves no gap between the title and the role
                        // row.
                        Spacer(Modifier.height(6.dp))
                        Text(
                            task.description,
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    // ── Row 3: AI Role + Assignees ──
                    Spacer(Modifier.height(8.dp))
                    // The AI role is always shown; the methodology part appears only when present,
                    // and the assignee part always ends the row.
                    Row {
                        Icon(
                            Icons.Filled.SmartToy,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            "AI角色：${task.aiRole}",
                            fontSize = 11.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        if (task.methodology.isNotBlank()) {
                            Spacer(Modifier.width(12.dp))
                            Icon(
                                Icons.Filled.MenuBook,
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Spacer(Modifier.width(4.dp))
                            // The match is case-sensitive: "spin" shows as SPIN, but "Spin" or any
                            // unknown value falls to the else branch and is shown exactly as
                            // stored.
                            Text(
                                "话术：${when (task.methodology) { "spin" -> "SPIN"; "meddic" -> "MEDDIC"; "fabe" -> "FABE"; else -> task.methodology }}",
                                fontSize = 11.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        Spacer(Modifier.width(12.dp))
                        Icon(
                            Icons.Filled.Groups,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(Modifier.width(4.dp))
                        // Names are joined with the Chinese enumeration comma; an empty list joins
                        // to an empty string, which ifBlank turns into the "全员" label, e.g. []
                        // gives 全员 and [A, B] gives A、B.
                        val assigneeLabel = task.assigneeNames.joinToString("、").ifBlank { "全员" }
                        Text(
                            assigneeLabel,
                            fontSize = 11.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    // ── Acceptance Progress ──
                    if (task.assigneeIds.isNotEmpty() && (task.status == "pending" || task.status == "accepted")) {
                        // The summary appears only while acceptance still matters (pending or
                        // accepted) and only when specific assignees exist, which also keeps the
                        // denominator below from being zero.
                        Spacer(Modifier.height(6.dp))
                        // The whole row is the click target for onViewAcceptance, the same handler
                        // as the outlined button shown for accepted tasks.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onViewAcceptance() }
                                .clip(RoundedCornerShape(6.dp))
                                .background(ThemeColors.progressBackground())
                                .padding(horizontal = 8.dp, vertical = 6.dp)
                        ) {
                            Icon(
                                Icons.Filled.PeopleOutline,
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = ThemeColors.dimBlueTone()
                            )
                            Spacer(Modifier.width(4.dp))
                            // The text gives the accepted count over the assignee count, then up
                            // to three acceptor names; e.g. 5 acceptances out of 8 assignees gives
                            // 接单：5/8人（A、B、C等已接）, and with no acceptances only 接单：0/8人 is shown.
                            val progressText = buildString {
                                append("接单：${task.acceptances.size}/${task.assigneeIds.size}人")
                                if (task.acceptances.isNotEmpty()) {
                                    append("（")
                                    // Only the first three names in list order are shown; the 等
                                    // suffix added below marks that more have accepted.
                                    append(task.acceptances.map { it.userName }.take(3).joinToString("、"))
                                    if (task.acceptances.size > 3) append("等")
                                    append("已接）")
                                }
                            }
                            Text(
                                progressText,
                                fontSize = 11.sp,
                                color = ThemeColors.dimBlueTone(),
                                fontWeight = FontWeight.Medium
                            )
                            // The weighted spacer takes the leftover width, pushing the chevron to
                            // the row's right edge whatever the text length.
                            Spacer(Modifier.weight(1f))
                            Icon(
                                Icons.Filled.ChevronRight,
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = ThemeColors.dimBlueTone().copy(alpha = 0.5f)
                            )
                        }
                    }

                    // ── Row 4: Timestamp ──
                    if (task.createdAt > 0) {
                        // A createdAt of zero or less hides the timestamp row entirely rather than
                        // formatting a meaningless time.
                        Spacer(Modifier.height(4.dp))
                        Row {
                            Icon(
                                Icons.Filled.Schedule,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                DisplayFormatter.formatTime(task.createdAt),
                                fontSize = 10.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
                            )
                        }
                    }

                    // ── Row 5: Action Buttons ──
                    if (task.status == "pending" || task.status == "accepted" || task.status == "completed") {
                        // Divider and spacing are only added when there will be at least one
                        // button, so other statuses end the card without an empty footer.
                        Spacer(Modifier.height(10.dp))
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))
                        Spacer(Modifier.height(10.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End
                        ) {
                            // For accepted tasks a secondary outlined button precedes the main
                            // one; with End arrangement both sit at the right, outlined first.
                            if (task.status == "accepted" && task.assigneeIds.isNotEmpty()) {
                                OutlinedButton(
                                    onClick = onViewAcceptance,
                                    shape = RoundedCornerShape(8.dp)
                                ) {
                                    Text("查看接单")
                                }
                                Spacer(Modifier.width(4.dp))
                            }

                            // Exactly one primary button per status: pending calls onAccept,
                            // accepted calls onStartPractice, completed calls onReview.
                            when (task.status) {
                                "pending" -> {
                                    Button(
                                        onClick = onAccept,
                                        shape = RoundedCornerShape(8.dp)
                                    ) {
                                        Text("接单")
                                    }
                                }
                                "accepted" -> {
                                    Button(
                                        onClick = onStartPractice,
                                        shape = RoundedCornerShape(8.dp)
                                    ) {
                                        Text("去陪练")
                                    }
                                }
                                "completed" -> {
                                    // The completed action uses a tonal button tinted with the
                                    // theme's dim blue, the same tone as the acceptance summary.
                                    FilledTonalButton(
                                        onClick = onReview,
                                        shape = RoundedCornerShape(8.dp),
                                        colors = ButtonDefaults.filledTonalButtonColors(containerColor = ThemeColors.dimBlueTone())
                                    ) {
                                        Text("AI点评")
                                    }
                                }
                                else -> {}
                            }
                        }
                    }

                    // ── Reviewed: Show score ──
                    if (task.status == "reviewed") {
                        Spacer(Modifier.height(8.dp))
                        // Reviewed tasks get a full-width card with a light or dark container
                        // colour chosen by the theme helper, instead of the action row.
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = ThemeColors.pickThemeColor(0xFFF5F5F5, 0xFF242424)
                            )
                        ) {
                            // TaskCardReviewLambda(task) yields content that is invoked with the
                            // Card's own ColumnScope as its receiver, so it lays out as the Card's
                            // column children.
                            TaskCardReviewLambda(task)(this)
                        }
                    }
                }
    }
}
