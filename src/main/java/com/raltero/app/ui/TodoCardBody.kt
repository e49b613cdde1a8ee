package com.raltero.app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.FileUtils

/**
 * Expanded card body: the description and, once checked in, the check-in address and time.
 */
@Composable
internal fun AnimatedVisibilityScope.TodoCardBody(
    todo: Todo,
) {
    Column {
        // The spacer sits inside the check, so no gap is left when there is no description.
        if (todo.description.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text(
                todo.description, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis, maxLines = 3, style = MaterialTheme.typography.bodySmall,
            )
        }
        // This is the same positive-time test the check-in button uses, so this row shows exactly
        // when the button reads as checked in.
        if (todo.checkInTime > 0) {
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.LocationOn, null, Modifier.size(12.dp), tint = CheckInColor)
                Spacer(Modifier.width(4.dp))
                // Weight 1f gives the text the leftover width so it ellipsizes and keeps the
                // trailing photo icon visible; an empty address falls back to a fixed label before
                // the middle dot and the formatted time.
                Text(
                    todo.checkInAddress.ifEmpty { "已打卡" } + " \u00b7 " +
                        FileUtils.formatTime(todo.checkInTime),
                    modifier = Modifier.weight(1f), color = CheckInColor, fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelSmall,
                )
                // The icon appears only when a photo path is stored, and it takes no width
                // otherwise.
                if (todo.checkInPhotoPath.isNotEmpty()) {
                    Icon(Icons.Default.PhotoCamera, null, Modifier.size(12.dp), tint = CheckInColor)
                }
            }
        }
    }
}
