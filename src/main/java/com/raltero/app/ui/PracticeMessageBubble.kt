/*
 * Renders one message of a simulated visit and, for the other side's messages, runs the flow for
 * reporting a factual error. The role string picks the path: suggestion messages go into a tinted
 * card, flagged messages go to a separate renderer, and everything else becomes a left- or
 * right-aligned bubble. The dialog's visibility and reason text live in remembered state inside
 * each bubble, and the same state objects are handed to the helper lambdas that build the dialog's
 * buttons and field. onDislike goes only to the confirm-button helper.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Message

/** 点赞回调：收到被认可的那条消息。 */
internal typealias LikeHandler = (Message) -> Unit

/** 指出不符事实：消息 id、AI 原话、用户说明的理由。 */
internal typealias ActionHandler = (String, String, String) -> Unit

/**
 * 模拟拜访的一条消息：教练提示用橙色卡片；被指出不符的 AI 发言灰显；练习者的发言靠右，
 * AI 的发言靠左并可点"不符事实"说明理由。ai_manager 模式下练习者是 client，其余模式是 professional。
 */
@Composable
internal fun PracticeMessageBubble(
    msg: Message,
    mode: String,
    bubbleMaxWidth: Float,
    onLike: LikeHandler,
    onDislike: ActionHandler,
) {
    // Which role counts as the user's own depends on mode. In "ai_manager" mode a "client" message
    // is mine; otherwise a "professional" one is. Example: mode "ai_manager" with role
    // "professional" is not mine, so it aligns left and gets the "不符事实" button.
    val mine = msg.role == if (mode == "ai_manager") "client" else "professional"
    // Branch order matters: role is tested before isFlagged, so a flagged suggestion still renders
    // as a suggestion card.
    when {
        msg.role == "suggestion" -> Card(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF3E0)),
        ) { PracticeMessageBubbleAiHeader(msg)() }
        // Flagged messages skip the aligned bubble entirely, so they never show the report button
        // again.
        msg.isFlagged -> PracticeMessageBubbleContent(msg)()
        else -> Row(Modifier.fillMaxWidth(), horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start) {
            Column {
                // The width cap is screenWidthDp × bubbleMaxWidth. For example, a 400 dp screen
                // with 0.8 gives bubbles at most 320 dp wide.
                Surface(
                    modifier = Modifier.widthIn(max = (LocalConfiguration.current.screenWidthDp * bubbleMaxWidth).dp),
                    shape = RoundedCornerShape(14.dp),
                    color = if (mine) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                ) {
                    Text(
                        msg.content,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        color = if (mine) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                    )
                }
                if (!mine) {
                    // These remembers sit inside the !mine branch, so only the other side's
                    // bubbles own dialog state. The state lasts across recompositions of this
                    // message but is reset once the message leaves composition.
                    val showDislikeDialog = remember { mutableStateOf(false) }
                    val reasonText = remember { mutableStateOf("") }
                    TextButton(onClick = { showDislikeDialog.value = true }) { Text("不符事实", fontSize = 11.sp) }
                    // The dialog stays up while the flag is true. The dismiss action and both
                    // button helpers receive the same flag object, so they can close it.
                    if (showDislikeDialog.value) {
                        AlertDialog(
                            onDismissRequest = PracticeMessageBubbleDismissAction(showDislikeDialog),
                            confirmButton = { PracticeMessageBubbleDislikeButton(onDislike, msg, reasonText, showDislikeDialog)() },
                            dismissButton = { PracticeMessageBubbleDismissButton(showDislikeDialog)() },
                            title = { Text2() },
                            text = { PracticeMessageBubbleReasonField(reasonText)() },
                        )
                    }
                }
            }
        }
    }
}
