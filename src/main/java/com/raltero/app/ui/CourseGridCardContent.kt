/*
 * Renders one course as a grid card: a coloured header showing the file-type symbol, then the
 * title, the description, the file type and the view count. The card switches between two modes on
 * isBatchMode. In batch mode a checkbox in the header reports taps through onSelect. Otherwise
 * edit and delete buttons call onEdit and onDelete. The colour and symbol come from
 * getFileTypeColor and getFileIcon, keyed by course.fileType.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Every value is fixed at construction, so a changed selection or mode needs a new instance before
 * the card shows it.
 */
class CourseGridCardContent(
    private val course: CourseItem,
    private val isBatchMode: Boolean,
    private val isSelected: Boolean,
    private val onSelect: () -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
) {
    // Content of the course card; the card's scope is not used
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
            Column {
                // The header gradient uses the file-type colour at 0.8 alpha at the top and 0.4 at
                // the bottom.
                Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth().height(100.dp).background(brush = Brush.verticalGradient(listOf(getFileTypeColor(course.fileType).copy(alpha = 0.8f), getFileTypeColor(course.fileType).copy(alpha = 0.4f))))) {
                    if (isBatchMode) {
                        // The checkbox reflects only isSelected. CourseGridCheckChange discards
                        // the new checked value and calls onSelect, so the box changes only after
                        // the caller updates isSelected.
                        Box(modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) { Checkbox(checked = isSelected, onCheckedChange = CourseGridCheckChange(onSelect)) }
                    }
                    Text(text = getFileIcon(course.fileType), style = MaterialTheme.typography.displayMedium)
                }
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(text = course.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Spacer(modifier = Modifier.height(4.dp))
                    // Only an empty description is replaced by the placeholder text. A description
                    // made only of spaces is still shown as it is.
                    Text(text = if (course.description.isEmpty()) "暂无描述" else course.description, color = Color.Gray, maxLines = 2, style = MaterialTheme.typography.bodySmall, overflow = TextOverflow.Ellipsis)
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        // Locale.ROOT keeps the label the same on every device locale. For
                        // example, "pdf" becomes "PDF".
                        Text(text = course.fileType.uppercase(Locale.ROOT), color = getFileTypeColor(course.fileType), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
                        Row {
                            // The edit and delete buttons are left out in batch mode, so a tap
                            // there can only select.
                            if (!isBatchMode) {
                                IconButton(onClick = onEdit, modifier = Modifier.size(24.dp), content = { CourseCenterScreenLambda46.INSTANCE.invoke() })
                                IconButton(onClick = onDelete, modifier = Modifier.size(24.dp), content = { CourseCenterScreenLambda47.INSTANCE.invoke() })
                            }
                            // The view count is always shown with its suffix, so 12 displays as
                            // "12次".
                            Text("${course.viewCount}次", color = Color.Gray, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
    }
}
