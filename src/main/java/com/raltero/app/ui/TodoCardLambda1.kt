package com.raltero.app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.FileUtils

/**
 * Holds everything the card content needs as constructor values, and its invoke takes a
 * ColumnScope, matching the shape of a column-scoped content lambda.
 */
internal class TodoCardLambda1(
    private val todo: Todo,
    private val priorityColor: Color,
    private val showMenu: MutableState<Boolean>,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val expanded: MutableState<Boolean>,
    private val statusColor: Color,
    private val statusText: String,
    private val onCheckIn: () -> Unit,
    private val onComplete: () -> Unit
) {
    @Composable
    operator fun invoke(
        cardScope: ColumnScope
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The 8dp circle filled with priorityColor serves as the priority marker.
                Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(priorityColor))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = todo.title.take(30) + (if (todo.title.length > 30) "\u2026" else ""), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold, textDecoration = if (todo.status == "completed") TextDecoration.LineThrough else TextDecoration.None, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyLarge)
                // The badge and its trailing spacer appear only when a role label is set.
                if (todo.selectedRoleLabel.isNotEmpty()) {
                    Surface(shape = RoundedCornerShape(4.dp), color = MaterialTheme.colorScheme.tertiaryContainer) {
                        Text(text = todo.selectedRoleLabel)
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Box {
                    // Tapping only sets the shared flag, and the DropdownMenu below reads it, so
                    // the menu opens on the next recomposition.
                    IconButton(onClick = { showMenu.value = true }, modifier = Modifier.size(28.dp)) {
                        Icon(imageVector = Icons.Default.MoreVert, contentDescription = "更多", modifier = Modifier.size(16.dp))
                    }
                    // Dismissal resets the flag, and showMenu and expanded are both handed to the
                    // menu content so its items can change them.
                    DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                        TodoDropdownMenuContent(todo, onEdit, onDelete, expanded, showMenu)
                    }
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                if (todo.source != "manual") {
                    val highRiskText: String = when (todo.source) {
                        "session" -> "沟通生成"
                        "assigned" -> todo.assignerName + "指派"
                        else -> ""
                    }
                    if (highRiskText.isNotEmpty()) {
                        Surface(shape = RoundedCornerShape(3.dp), color = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.5f)) {
                            Text(text = highRiskText)
                        }
                        // The scene name is only shown next to a source label, never on its own.
                        if (todo.sessionSceneName.isNotEmpty()) {
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = todo.sessionSceneName, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f), fontSize = 9.sp, maxLines = 1, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
                // The weighted spacer pushes the due date and the status chip to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // A dueDate of 0 or less means no due date, so the whole date group is skipped.
                if (todo.dueDate > 0) {
                    val isOverdue = todo.dueDate < System.currentTimeMillis() && todo.status != "completed"
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon and the date text share the same choice: the themedColor pair
                        // when overdue, otherwise onSurface at 35% alpha.
                        Icon(imageVector = Icons.Default.Schedule, contentDescription = null, modifier = Modifier.size(10.dp), tint = if (isOverdue) themedColor(0xFFE74C3C, 0xFFEC7063) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f))
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(text = FileUtils.formatDate(todo.dueDate), color = (if (isOverdue) themedColor(0xFFE74C3C, 0xFFEC7063) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f)), fontSize = 9.sp, style = MaterialTheme.typography.labelSmall)
                    }
                }
                Spacer(modifier = Modifier.width(6.dp))
                // The status chip uses the caller's color at 12% alpha for its background and at
                // full strength for its text.
                Surface(shape = RoundedCornerShape(4.dp), color = statusColor.copy(alpha = 0.12f)) {
                    Text(text = statusText, color = statusColor)
                }
            }
            // The expanded flag is shared with the caller, so toggling it from the menu shows or
            // hides the description and the check-in (address, time, photo) here.
            AnimatedVisibility(visible = expanded.value) {
                // The body is composed only while expanded is true, and AnimatedVisibility
                // animates its entry and exit.
                TodoCardBody(todo)
            }
            // The buttons are shown for any status other than "completed" or "cancelled",
            // including unknown status strings.
            if (todo.status != "completed" && todo.status != "cancelled") {
                Spacer(modifier = Modifier.height(8.dp))
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
                Spacer(modifier = Modifier.height(6.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = onCheckIn, modifier = Modifier.weight(1f), contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)) {
                        Text("补充")
                    }
                    Button(onClick = onComplete, modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = completeColor()), contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)) {
                        Text("完成")
                    }
                }
            }
        }
    }
}
