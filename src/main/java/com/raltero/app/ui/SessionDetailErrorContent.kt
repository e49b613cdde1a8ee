/*
 * Shows the close button for the detail error state. Clicking it clears both the selected session
 * id and the error message.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun SessionDetailErrorContent(
    selectedSessionId: MutableState<String?>,
    detailError: MutableState<String?>
) {
    IconButton(onClick = remember { {
        selectedSessionId.value = null; detailError.value = null
    } }) { Text("关闭") }
}
