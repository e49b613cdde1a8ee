/*
 * Draws the header of an AI hint message. A small filled circle holds a white lightbulb icon, and
 * beside it a column shows a bold fixed label above the message body rendered through
 * FormattedText. The class is a composable function object bound to one message. It reads only
 * msg.content, so showing other text needs a new instance.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import com.raltero.app.data.Message
import com.raltero.app.ui.components.FormattedText

internal class PracticeMessageBubbleAiHeader(
    private val msg: Message,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Top alignment keeps the icon level with the label even when the body wraps over several
        // lines.
        Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier.size(24.dp).background(Color(0xFFFF9800), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // With a null contentDescription, accessibility services skip the icon.
                Icon(Icons.Filled.Lightbulb, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color.White)
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the text column all the width left after the 24dp circle and the
            // 8dp gap, so long content wraps instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "AI教练提示",
                    color = Color(0xFFE65100),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(3.dp))
                FormattedText(
                    text = msg.content,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                    color = Color(0xFF5D4037),
                )
            }
        }
    }
}
