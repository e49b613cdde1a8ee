/*
 * Returns a composable that shows a small, medium-weight semester label in the caller's color,
 * with 8 by 3 dp padding.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.SyncSubject

/**
 * Only semester 1 gets the first label, and any other value, such as 2 or 0, gets the second. The
 * explicit 10 sp size takes precedence over the labelSmall style's size.
 */
internal fun SubjectCardSemesterText(
    subject: SyncSubject,
    color: Color,
): @Composable () -> Unit = {
    val semesterText = if (subject.semester == 1) "上册" else "下册"
    Text(
        text = semesterText,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        color = color,
        fontSize = 10.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
        style = MaterialTheme.typography.labelSmall
    )
}
