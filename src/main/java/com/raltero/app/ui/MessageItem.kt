/*
 * Renders one transcript message as a compact block: a header row with an optional play/stop icon,
 * the timestamp, a clickable speaker label, an optional original role label and a playing badge,
 * then the text, an edit area and, when it differs, the original transcript. Playback flags,
 * labels and colour come from the caller. The shared ReportUiState supplies the session audio URI,
 * the voiceprint ids and which message is being edited. A label click copies this message's
 * speaker and audio span into six caller-owned MutableState holders, while editing runs through
 * the ReportViewModel.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import com.raltero.app.data.Message
import com.raltero.app.viewmodel.ReportUiState
import com.raltero.app.viewmodel.ReportViewModel

/**
 * The six label* MutableState parameters are only written, never read, here; all six are set
 * together by one speaker-label click, so a caller watching them gets a complete speaker and audio
 * span at once.
 */
@Composable
fun MessageItem(
    message: Message,
    canPlay: Boolean,
    isThisPlaying: Boolean,
    roleLabel: String,
    uiState: State<ReportUiState>,
    roleColor: androidx.compose.ui.graphics.Color,
    originalRoleLabel: String?,
    labelSpeakerId: MutableState<String>,
    labelSpeakerName: MutableState<String>,
    labelSpeakerAudioPath: MutableState<String>,
    labelSpeakerAudioStart: MutableState<Long>,
    labelSpeakerAudioEnd: MutableState<Long>,
    labelSpeakerVoiceprintId: MutableState<String>,
    viewModel: ReportViewModel
) {
    Column(modifier = androidx.compose.ui.Modifier.padding(horizontal = 6.dp, vertical = 4.dp)) {
        // Header row: play button + time + speaker label + original role
        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Play/stop indicator
            if (canPlay) {
                // The icon is only an indicator with no click handler. Its 14dp width, the 2dp
                // spacer and the row's 4dp spacing sum to the 20dp start indent used for the lines
                // below, so they line up under the timestamp.
                val playIcon = if (isThisPlaying) Icons.Filled.Stop else Icons.Filled.PlayArrow
                // The description text follows the icon: stop while this message plays, play
                // otherwise.
                val playDesc = if (isThisPlaying) "停止" else "播放"
                Icon(
                    imageVector = playIcon,
                    contentDescription = playDesc,
                    modifier = androidx.compose.ui.Modifier.size(14.dp),
                    tint = if (isThisPlaying) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
                Spacer(androidx.compose.ui.Modifier.width(2.dp))
            }

            // Timestamp
            Text(
                text = "[${message.timeText}]",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal
            )

            // Speaker label (clickable)
            val onLabelClick = remember(message, roleLabel, uiState) {
                {
                    // The lambda is rebuilt when message, roleLabel or the uiState holder changes.
                    // Because uiState is a State, its value is read at click time, so the audio
                    // URI and voiceprint id are current when the label is tapped.
                    labelSpeakerId.value = message.speakerId
                    labelSpeakerName.value = roleLabel
                    // A null session audio URI is stored as an empty string, so the holder never
                    // receives null.
                    labelSpeakerAudioPath.value = uiState.value.sessionAudioUri.orEmpty()
                    // The start and end milliseconds mark this message's span within the session
                    // audio.
                    labelSpeakerAudioStart.value = message.startMs
                    labelSpeakerAudioEnd.value = message.endMs
                    // A speaker id with no entry in voiceprintIdMap is stored as an empty string.
                    labelSpeakerVoiceprintId.value = uiState.value.voiceprintIdMap[message.speakerId] ?: ""
                }
            }
            Text(
                text = roleLabel,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                color = roleColor,
                modifier = androidx.compose.ui.Modifier.clickable(onClick = onLabelClick)
            )

            // Original role label
            if (originalRoleLabel != null) {
                // Shown only when the caller passes a non-null original label, in a smaller, faded
                // style.
                Text(
                    text = originalRoleLabel,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Normal
                )
            }

            // Playing indicator
            if (isThisPlaying) {
                // weight(1f) takes the remaining row width, pushing the playing badge to the right
                // edge.
                Spacer(modifier = androidx.compose.ui.Modifier.weight(1f))
                Text(
                    text = "正在播放",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Content
        Text(
            text = message.content,
            fontSize = 13.sp,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(start = if (canPlay) 20.dp else 0.dp, bottom = 4.dp)
        )

        // Inline editor (if this message is being edited)
        if (uiState.value.editingMessageId == message.id) {
            // Only the message whose id equals editingMessageId shows this editor. The field
            // displays editingMessageContent from state, not message.content, so typed text
            // appears only as the handler passed to onValueChange updates that state.
            TextField(
                value = uiState.value.editingMessageContent,
                onValueChange = SpeakerNameUpdateAction(viewModel),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(start = if (canPlay) 20.dp else 0.dp, top = 4.dp),
                textStyle = androidx.compose.ui.text.TextStyle(fontSize = 13.sp),
                maxLines = 5
            )
            // Uses the same 20dp or 0dp indent as the content text, so the buttons sit under the
            // editor field.
            Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(start = if (canPlay) 20.dp else 0.dp, top = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Saving goes through viewModel.saveMessageEdit(). The vertical padding is zeroed
                // to keep the buttons compact.
                TextButton(onClick = { viewModel.saveMessageEdit() }, contentPadding = androidx.compose.foundation.layout.PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)) {
                    Text("保存", fontSize = 11.sp)
                }
                // Cancel uses the handler built by ClearEditingStateAction from the viewModel.
                TextButton(onClick = ClearEditingStateAction(viewModel), contentPadding = androidx.compose.foundation.layout.PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)) {
                    Text("取消", fontSize = 11.sp)
                }
            }
        } else {
            // Edit button
            Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(start = if (canPlay) 20.dp else 0.dp, top = 2.dp)) {
                // While no editor is open here, a faded 14dp edit icon shows. Its click handler is
                // built by MessageEditStartAction from the viewModel and this message.
                Icon(imageVector = Icons.Filled.Edit, contentDescription = "编辑", modifier = androidx.compose.ui.Modifier.size(14.dp).clickable(onClick = MessageEditStartAction(viewModel, message)), tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
            }
        }

        // Original transcript if different from edited content
        if (message.originalContent != null && message.originalContent != message.content) {
            // Appears only when originalContent is non-null and differs from content. For example,
            // after "abc" is edited to "abd", both lines show; an unchanged message shows just
            // one.
            Text(
                text = "原始转写：${message.originalContent}",
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(start = if (canPlay) 20.dp else 0.dp, bottom = 4.dp)
            )
        }
    }
}
