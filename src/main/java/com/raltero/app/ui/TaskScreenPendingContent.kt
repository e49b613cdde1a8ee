/*
 * Shows a compact summary of the user's pending tasks: a header with the total count, then one
 * clickable row for each task, at most three. Tapping a row writes that task into the shared
 * selection state. The list is read from an observed State, so this block redraws when the list
 * changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AssignmentLate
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class TaskScreenPendingContent(
    private val myPendingTasks: androidx.compose.runtime.State<List<DispatchTask>>,
    private val selectedTask: androidx.compose.runtime.MutableState<DispatchTask?>
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative, so it carries no content description.
                Icon(imageVector = Icons.Filled.AssignmentLate, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
                Spacer(modifier = Modifier.width(6.dp))
                // The count is the full list size, not the number of rows shown: with five pending
                // tasks the header reads 5 while three rows appear.
                Text("我待处理的任务 (${myPendingTasks.value.size})", color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            // Only the first three pending tasks are listed here
            myPendingTasks.value.take(3).forEach { task ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { selectedTask.value = task }, verticalAlignment = Alignment.CenterVertically) {
                    // The weight lets the title take the width the date leaves free and cuts it to
                    // one ellipsized line.
                    Text(task.title, fontSize = 13.sp, modifier = Modifier.weight(1f), overflow = TextOverflow.Ellipsis, maxLines = 1)
                    // The deadline is read as epoch milliseconds and shown as month-day in the
                    // default locale; a zero or negative deadline shows no date.
                    if (task.deadline > 0) Text(SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(task.deadline)), fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}
