/*
 * Lays out the full-screen call view of a practice session from one PracticeUiState snapshot: a
 * scrolling chat transcript fills the screen, and the customer view with its subtitle is overlaid
 * at the bottom. The chat column is padded at the bottom by the overlay's combined height, so the
 * last messages are not hidden under it. The transcript scrolls itself to the newest message
 * whenever the message count changes, and lines for AI thinking, errors and the speaker status sit
 * below it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.PracticeUiState
import com.raltero.app.viewmodel.PracticeViewModel

/** 全屏 AI 模拟沟通界面：底部客户实时画面 + 字幕。 */
@Composable
internal fun PracticeCallContent(
    uiState: PracticeUiState,
    viewModel: PracticeViewModel,
) {
    // Box stacks its children in order, so the overlay, drawn last, sits on top of the chat
    // column.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0B1220))) {
        // 主聊天区（铺满，留出底部客户画面 + 字幕条的高度）
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = CUSTOMER_VIEW_HEIGHT + SUBTITLE_BAR_HEIGHT),
        ) {
            val chatListState = androidx.compose.foundation.lazy.rememberLazyListState()
            // Keyed on the list size, the effect restarts only when a message is added or removed,
            // not when an existing message's text changes; the empty check keeps it from scrolling
            // to index -1.
            LaunchedEffect(uiState.messages.size) {
                if (uiState.messages.isNotEmpty()) {
                    chatListState.animateScrollToItem(uiState.messages.size - 1)
                }
            }
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                state = chatListState,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // The thinking line is an extra item after the messages, so index messages.size -
                // 1 used above scrolls to the last message, not to this indicator.
                items(uiState.messages) { ChatBubble(it) }
                if (uiState.aiThinking) {
                    item {
                        Text(
                            text = "AI 思考中…",
                            modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                            color = HudPalette.TextMuted,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            uiState.errorMessage?.let { msg ->
                Text(
                    text = msg,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                )
            }
            CallSpeakerStatus(status = uiState.callSpeakerStatus)
            Spacer(Modifier.height(8.dp))
        }

        // 客户实时画面 + 字幕 overlay
        CustomerSubtitleOverlay(
            currentSubtitle = uiState.customerReplyText,
            onShowLastSubtitle = { },
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}
