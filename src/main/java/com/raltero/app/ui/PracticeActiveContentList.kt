/*
 * Fills a lazy list for the practice conversation from one PracticeUiState: a centred hint when
 * there are no messages, then one bubble per message, then a trailing item while the AI is
 * thinking. The mode chooses the hint's icon and text, and the like and dislike handlers are
 * passed on to each bubble.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Message
import com.raltero.app.viewmodel.PracticeUiState

/**
 * LazyColumn content: empty-state hint, message bubbles keyed by id, and the AI thinking item.
 */
class PracticeActiveContentList(
    private val uiState: PracticeUiState,
    private val bubbleMaxWidth: Float,
    private val onLike: LikeHandler,
    private val onDislike: ActionHandler,
) : (LazyListScope) -> Unit
{
    override fun invoke(p: LazyListScope) {
        // The hint is added only for an empty list, so it never appears alongside message bubbles.
        if (uiState.messages.isEmpty()) p.item {
            Box(modifier = Modifier.fillMaxWidth().padding(top = 60.dp), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Mode "ai_customer" gets the person icon and its own hint; any other mode,
                    // including an unexpected value, gets the voice icon and the other hint.
                    Icon(imageVector = if (uiState.mode == "ai_customer") Icons.Filled.Person else Icons.Filled.RecordVoiceOver, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = if (uiState.mode == "ai_customer") "请开始说话，AI将扮演被拜访者回应你" else "AI拜访人正在准备开场白，请稍候...", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                }
            }
        }
        // Keys come from message ids, so each item's state follows its message when the list
        // changes; LazyColumn throws if two messages share an id.
        p.items(uiState.messages.size, key = { uiState.messages[it].id }) {
          PracticeMessageBubble(uiState.messages[it], uiState.mode, bubbleMaxWidth, onLike, onDislike)
        }
        
        // Added last, so this item always sits below the newest message.
        if (uiState.aiThinking) {
            p.item { Row1() }
        }
    }
}
