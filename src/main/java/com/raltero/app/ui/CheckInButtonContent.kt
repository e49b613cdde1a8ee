package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Todo

/**
 * Content of the check-in button (icon + text); the label changes once the todo is checked in.
 */
@Composable
internal fun RowScope.CheckInButtonContent(
    todo: Todo,
) {
    // A checkInTime above zero counts as checked in and shows the location icon; zero or a
    // negative value shows the camera icon.
    Icon(
        if (todo.checkInTime > 0) Icons.Default.LocationOn else Icons.Default.PhotoCamera,
        null, Modifier.size(14.dp),
    )
    Spacer(Modifier.width(4.dp))
    Text(if (todo.checkInTime > 0) "重新打卡" else "拍照打卡", fontSize = 11.sp)
}
