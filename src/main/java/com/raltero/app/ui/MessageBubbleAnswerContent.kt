/*
 * Renders a message bubble's body for answer bubbles. The first row holds the sender name, plus a
 * small tag when isQuestion is set. Below it are the highlighted content and an optional time
 * line. Tapping the name only sets the shared showLabelDialog state to true through
 * ShowLabelDialogFromAnswerAction. The composable that owns that state decides what to show.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Message

open class MessageBubbleAnswerContent(private val message: Message, private val isQuestion: Boolean, private val showTimeText: Boolean, private val displayName: String, private val showLabelDialog: MutableState<Boolean>) : @Composable ()-> Unit{
    @Composable
    override fun invoke() {
        Column(Modifier.padding(8.dp), horizontalAlignment = Alignment.Start) {
            Row {
                // Question names take wordColor(), while other names take the pickThemeColor pair
                // of greys. The remembered action has no keys, so it keeps the first
                // showLabelDialog it saw at this call site.
                Text(displayName, color = if (isQuestion) wordColor() else pickThemeColor(0xFF607D8BL, 0xFF90A4AEL), modifier = Modifier.clickable(onClick = remember { ShowLabelDialogFromAnswerAction(showLabelDialog) }),
                    fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelSmall)
                if (isQuestion) {
                    Spacer(Modifier.width(6.dp))
                    // Small tag shown beside the name of a question
                    Surface(shape = RoundedCornerShape(4.dp), color = wordColor()) {
                        SessionScreenLambda37()
                    }
                }
            }
            Spacer(Modifier.height(2.dp))
            // Questions are drawn in Medium weight and all other messages in Normal weight, over
            // the same pickThemeColor text pair.
            highlightedMessageText(message.content, pickThemeColor(0xFF212121L, 0xFFE0E0E0L), fontWeight = if (isQuestion) FontWeight.Medium else FontWeight.Normal)
            // Both conditions must hold, so an empty timeText hides the time even when
            // showTimeText is true. The spacer is skipped as well, leaving no stray 2dp gap.
            if (showTimeText && message.timeText.isNotEmpty()) {
                Spacer(Modifier.height(2.dp))
                Text(message.timeText, style = MaterialTheme.typography.labelSmall, color = Color.Gray.copy(alpha = 0.5f))
            }
        }
    }
}
