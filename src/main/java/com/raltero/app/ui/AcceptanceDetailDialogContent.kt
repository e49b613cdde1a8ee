/*
 * Renders the body of the acceptance detail dialog from one DispatchTask: a one-line task title, a
 * row of three counts, a faint divider, then an accepted section and a pending section. Each
 * section is composed only when its list is non-empty, so a task with no acceptances and no
 * pending ids shows just the title, counts and divider. Accepted rows read name and time from
 * acceptance records, while pending rows pair pendingIds with pendingNames by position.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.DispatchTask

// Body of the acceptance detail dialog: summary counts, then accepted and pending assignees.
internal class AcceptanceDetailDialogContent(private val task: DispatchTask) {
    /**
     * Called like a composable function; everything sits in one Column, so the parts stack top to
     * bottom in the order written.
     */
    @Composable
    operator fun invoke() {
        val task = this.task
        Column {
            // Long titles are cut to a single line with an ellipsis, so the header keeps a fixed
            // height above the counts.
            Text(
                text = "任务：" + task.title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Each figure is the size of its own list on the task; nothing here checks that
                // accepted plus pending equals assigned.
                TaskStatItem("指派人数", task.assigneeIds.size.toString(), MaterialTheme.colorScheme.primary)
                TaskStatItem("已接单", task.acceptances.size.toString(), acceptedColor())
                // A zero pending count is drawn in the accepted color, e.g. 3 assigned, 3
                // accepted, 0 pending shows the last two figures alike.
                TaskStatItem(
                    "未接单",
                    task.pendingIds.size.toString(),
                    if (task.pendingIds.isNotEmpty()) pendingColor() else acceptedColor(),
                )
            }
            Spacer(Modifier.height(12.dp))
            // Drawn at 30% alpha of outlineVariant, so the line separates the counts from the
            // lists only lightly.
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))
            Spacer(Modifier.height(8.dp))

            // Header and rows are skipped together, so an empty accepted list leaves no stray
            // title.
            if (task.acceptances.isNotEmpty()) {
                Text(
                    text = "已接单",
                    color = acceptedColor(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(4.dp))
                // One row per acceptance, in list order: check icon, user name, then the formatted
                // acceptance time.
                for (acceptance in task.acceptances) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // contentDescription is null because the name text beside the icon already
                        // carries the meaning.
                        Icon(
                            Icons.Default.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = acceptedColor(),
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = acceptance.userName,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 13.sp,
                        )
                        // The weighted spacer takes all remaining width, pushing the timestamp to
                        // the row's right edge whatever the name length.
                        Spacer(Modifier.weight(1f))
                        Text(
                            text = formatTimestamp(acceptance.acceptedAt),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 10.sp,
                        )
                    }
                }
            }

            if (task.pendingIds.isNotEmpty()) {
                // The extra gap is added only when the accepted section sits above; otherwise the
                // 8 dp after the divider already separates it.
                if (task.acceptances.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                }
                Text(
                    text = "未接单",
                    color = pendingColor(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(4.dp))
                // Ids set the row count and only the index is used, so names past the last id are
                // never shown.
                task.pendingIds.forEachIndexed { index, _ ->
                    // Names are matched to ids by position; a missing name shows as empty.
                    val name = task.pendingNames.getOrElse(index) { "" }
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Default.Schedule,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = pendingColor(),
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = name,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
    }
}
