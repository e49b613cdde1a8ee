/*
 * Shows a research error message as one row: a small warning icon, a short gap, then the message
 * text in the same tint as the icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 调研错误信息文本
internal class ErrorTextContent(val err: String) {
    /**
     * Takes no scope argument, so it can be called inside any composable content, such as the
     * Surface in the customer card.
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is null, so accessibility services skip the icon and read
            // only the message text.
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null,
                tint = Color(0xFFE53935),
                modifier = Modifier.size(14.dp),
            )
            Spacer(modifier = Modifier.width(6.dp))
            // No maxLines is set, so a long error message wraps onto more lines at 11sp.
            Text(
                text = err,
                color = Color(0xFFE53935),
                fontSize = 11.sp,
            )
        }
    }
}
