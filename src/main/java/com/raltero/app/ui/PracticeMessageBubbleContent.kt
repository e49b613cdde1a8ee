/*
 * Renders a message as a compact padded row: a small flag icon followed by the message text. Both
 * are drawn in the same light grey, as a composable function object bound to one message.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import com.raltero.app.data.Message

internal class PracticeMessageBubbleContent(
    private val msg: Message,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // One shared tint keeps the icon and the text matching, so changing it here recolours
            // both.
            val tint = Color.LightGray
            Icon(Icons.Filled.Flag, contentDescription = null, modifier = Modifier.size(12.dp), tint = tint)
            Spacer(Modifier.width(4.dp))
            // This uses plain Text, so unlike the AI header the content gets no FormattedText
            // processing.
            Text(msg.content, color = tint, fontSize = 12.sp)
        }
    }
}
