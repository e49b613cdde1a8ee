/*
 * Renders a message bubble's body with the same layout as the answer variant. The name is always
 * drawn in the theme's primary color, and tapping it goes through ShowLabelDialogAction. That
 * action only raises the shared showLabelDialog flag, and the owner of that state reacts to it.
 * The question tag, content weight and time rule depend on isQuestion and showTimeText exactly as
 * in the answer variant.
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

open class MessageBubbleQuestionContent(private val message: Message, private val isQuestion: Boolean, private val showTimeText: Boolean, private val displayName: String, private val showLabelDialog: MutableState<Boolean>) : @Composable ()-> Unit{
    @Composable
    override fun invoke() {
                Column(Modifier.padding(8.dp), horizontalAlignment = Alignment.Start) {
                    Row {
                        // The name color ignores isQuestion. The keyless remember keeps the first
                        // action instance, and with it the first showLabelDialog, across
                        // recompositions.
                        Text(displayName, color = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable(onClick = remember { ShowLabelDialogAction(showLabelDialog) }),
                            fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelSmall)
                        if (isQuestion) {
                            Spacer(Modifier.width(6.dp))
                            // Small tag shown beside the name of a question
                            Surface(shape = RoundedCornerShape(4.dp), color = wordColor()) {
                                SessionScreenLambda36()
                            }
                        }
                    }
                    Spacer(Modifier.height(2.dp))
                    // Content weight is Medium for questions and Normal otherwise, so a question
                    // stands out even without looking at the tag.
                    highlightedMessageText(message.content, pickThemeColor(0xFF212121L,0xFFE0E0E0L), fontWeight = if (isQuestion) FontWeight.Medium else FontWeight.Normal)
                    // The time line and its spacer appear only when the caller asks for them and
                    // timeText is non-empty.
                    if (showTimeText && message.timeText.isNotEmpty()) {
                        Spacer(Modifier.height(2.dp))
                        Text(message.timeText, style = MaterialTheme.typography.labelSmall, color = Color.Gray.copy(alpha = 0.5f))
                    }
                }
     }
}
