/*
 * Shows the check-in menu entry's icon and text, both picked from the checkInDone flag of the
 * session state; because uiState.value is read here, the label recomposes whenever that flag
 * changes.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PhotoCamera

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.SessionUiState

@Composable
fun CheckInStatusLabel(uiState: androidx.compose.runtime.State<SessionUiState>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // If checkInDone is true, the check-circle icon and the done text show; otherwise the
        // camera icon and the other text show. No content description is set, so only the text
        // next to the icon describes the entry.
        Icon(
            imageVector = if (uiState.value.checkInDone) Icons.Filled.CheckCircle else Icons.Filled.PhotoCamera,
            contentDescription = null,
            modifier = Modifier.padding(18.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(if (uiState.value.checkInDone) "已打卡" else "拍照打卡")
    }
}
