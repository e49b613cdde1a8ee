/*
 * Building blocks for the practice session: the text-chat header, the message list, a simpler
 * bubble for the call view, the input row, and the call view's speaker status and subtitle strip.
 * Every piece except PracticeChatList is stateless and reports user actions only through its
 * callbacks. PracticeChatList fetches PracticeViewModel itself and renders from its uiState; it
 * uses the messages parameter only for auto-scroll. The two height constants and HudPalette are
 * shared by the call-view pieces.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.Message
import com.raltero.app.viewmodel.PracticeViewModel

/** 文字对话时的顶部：已进行的轮数、是否做过客户调研，以及结束点评。 */
@Composable
internal fun PracticeSessionHeader(
    roundCount: Int,
    maxRounds: Int,
    deepResearch: Boolean,
    onFinish: () -> Unit,
    isLoading: Boolean,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Both counts are shown as given, with no clamping, so roundCount 12 with maxRounds 10
        // reads "第 12 / 10 轮".
        Text("第 $roundCount / $maxRounds 轮", fontSize = 13.sp)
        if (deepResearch) {
            Text("已调研客户", fontSize = 12.sp, color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(start = 8.dp))
        }
        // The weighted spacer takes all leftover width, pushing the finish button to the row's
        // end.
        Spacer(Modifier.weight(1f))
        // Disabled while isLoading, so the review cannot be requested while a reply is still
        // pending.
        OutlinedButton(onClick = onFinish, enabled = !isLoading, content = EndReviewButtonContent)
    }
}

/**
 * 对话列表：列表本身是第一版的 PracticeActiveContentList（提示、气泡、思考行）；新消息到来时滚到底部，出错时在列表下方提示。
 * AI 的发言可点"不符事实"说明理由（交给本页的 PracticeViewModel）。
 */
@Composable
internal fun PracticeChatList(
    messages: List<Message>,
    isLoading: Boolean,
    errorMessage: String?,
    modifier: Modifier,
) {
    // viewModel() returns the PracticeViewModel held by the current ViewModelStoreOwner. It is the
    // same instance as the screen's only when both sit under the same owner.
    val viewModel: PracticeViewModel = viewModel()
    val uiState = viewModel.uiState.collectAsState().value
    val listState = rememberLazyListState()
    // Keyed on messages.size, so scrolling happens when the count changes, not when an existing
    // message's text changes. With 5 messages it scrolls to index 4.
    LaunchedEffect(messages.size) {
        if (messages.isNotEmpty()) listState.animateScrollToItem(messages.size - 1)
    }
    Column(modifier.fillMaxWidth()) {
        // weight(1f) gives the list all the height left over after the optional error line below
        // it.
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState, verticalArrangement = Arrangement.spacedBy(8.dp),
            content = PracticeActiveContentList(uiState, 0.8f, {}, viewModel::onAiDislike))
        errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp, modifier = Modifier.padding(vertical = 4.dp)) }
    }
}

/** 通话界面的一条对话：教练提示用橙色卡片，练习者（professional）的发言靠右，对方的靠左。 */
@Composable
internal fun ChatBubble(msg: Message) {
    // Suggestions return early after their card, so they never get the alignment logic below.
    if (msg.role == "suggestion") {
        Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF3E0))) {
            PracticeMessageBubbleAiHeader(msg)()
        }
        return
    }
    // Unlike the mode-aware bubble, only "professional" counts as the user's own here; every other
    // role aligns left.
    val mine = msg.role == "professional"
    Row(Modifier.fillMaxWidth(), horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start) {
        // A fixed 300 dp cap rather than a fraction of the screen width.
        Surface(
            modifier = Modifier.widthIn(max = 300.dp),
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
    }
}

/**
 * 输入区：文字输入与发送、麦克风（onStartRecording 先查录音权限，未授权时申请）。已附图片时可清除。
 */
@Composable
internal fun PracticeInputArea(
    input: String,
    isRecording: Boolean,
    isLoading: Boolean,
    hasImage: Boolean,
    onInputChange: (String) -> Unit,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onPickImage: (List<String>, List<String>) -> Unit,
    onClearImage: () -> Unit,
    onSend: () -> Unit,
) {
    // The clear button appears above the input row only while an image is attached.
    if (hasImage) {
        TextButton(onClick = onClearImage) { Text("已附图片 · 清除", fontSize = 12.sp) }
    }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(input, onInputChange, Modifier.weight(1f), placeholder = { Text("输入文字", fontSize = 13.sp) })
        // Send is enabled only when not loading and the input is not blank, so whitespace-only
        // text cannot be sent.
        IconButton(onClick = onSend, enabled = !isLoading && input.isNotBlank()) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "发送")
        }
        // One button toggles recording. Its callback is chosen from isRecording on each
        // composition, so it always matches the icon shown.
        IconButton(onClick = if (isRecording) onStopRecording else onStartRecording) {
            Icon(if (isRecording) Icons.Filled.Stop else Icons.Filled.Mic, contentDescription = if (isRecording) "停止录音" else "语音输入")
        }
    }
}

/** 通话界面底部客户画面（占位）与字幕条的高度。 */
internal val CUSTOMER_VIEW_HEIGHT = 160.dp
internal val SUBTITLE_BAR_HEIGHT = 48.dp

/**
 * Holds the muted text colour used by CallSpeakerStatus.
 */
internal object HudPalette {
    val TextMuted = Color(0xFF9AA4B2)
}

/** 通话界面：谁在说话。 */
@Composable
internal fun CallSpeakerStatus(status: String) {
    // A blank status draws nothing at all, not even the padding.
    if (status.isNotBlank()) {
        Text(status, color = HudPalette.TextMuted, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 12.dp))
    }
}

/** 通话界面底部：客户画面（纯色占位）与当前字幕，点字幕条回看上一句。 */
@Composable
internal fun CustomerSubtitleOverlay(currentSubtitle: String, onShowLastSubtitle: () -> Unit, modifier: Modifier) {
    Column(modifier.fillMaxWidth()) {
        // The customer area is a solid box of fixed height, so the whole overlay is 160 + 48 = 208
        // dp tall.
        Box(Modifier.fillMaxWidth().height(CUSTOMER_VIEW_HEIGHT).background(Color(0xFF1E293B)))
        // clickable comes before padding in the modifier chain, so the tap target is the full 48
        // dp bar, padding included. The text gets no extra height beyond that bar.
        Text(
            currentSubtitle,
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier.fillMaxWidth().height(SUBTITLE_BAR_HEIGHT).clickable(onClick = onShowLastSubtitle).padding(horizontal = 12.dp, vertical = 8.dp),
        )
    }
}
