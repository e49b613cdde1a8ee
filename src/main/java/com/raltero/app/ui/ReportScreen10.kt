/*
 * Renders a report's message list: loading text while messages load, an empty-state text when
 * there are none, and otherwise one scrollable column with one tappable row per message. For each
 * message it picks a display label, a colour, an optional note naming the message's original role,
 * and a click action that plays that message's audio from its start time. One shared MediaPlayer
 * serves every row. The rows stay in step through playingMsgIndex and isAudioPlaying: each row
 * reads them to decide its highlight and writes them when clicked. The label* states and the view
 * model are only passed on to MessageItem.
 */
package com.raltero.app.ui

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import com.raltero.app.viewmodel.ReportUiState
import com.raltero.app.viewmodel.ReportViewModel

/**
 * The caller owns every MutableState and the player. This class changes playingMsgIndex and
 * isAudioPlaying directly, and playing audio changes the player's state.
 */
internal class ReportScreen10(private val uiState: State<ReportUiState>, private val audioUri: String, private val hasAudioTiming: Boolean, private val playingMsgIndex: MutableState<Int>, private val isAudioPlaying: MutableState<Boolean>, private val audioPlayer: MediaPlayer, private val context: Context, private val labelSpeakerId: MutableState<String>, private val labelSpeakerName: MutableState<String>, private val labelSpeakerAudioPath: MutableState<String>, private val labelSpeakerAudioStart: MutableState<Long>, private val labelSpeakerAudioEnd: MutableState<Long>, private val labelSpeakerVoiceprintId: MutableState<String>, private val viewModel: ReportViewModel) {
    @Composable
    operator fun invoke() {
        // Loading is checked first, so an empty list during loading shows the loading text rather
        // than the empty text.
        when {
            uiState.value.isLoadingOriginalMessages -> {
                Text(
                    text = "加载中...",
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            uiState.value.originalMessages.isEmpty() -> {
                Text(
                    text = "暂无原始记录",
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            else -> {
                // The list is a plain scrolling Column rather than a lazy list, so every message
                // row is composed at once.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // The notice card uses the same audioUri check as canPlayAudio, so it appears
                    // only when rows can be playable.
                    if (audioUri.isNotEmpty()) {
                        Card(
                            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f))
                        ) {
                            Column(modifier = Modifier.padding(12.dp)) {
                                if (hasAudioTiming) {
                                    Text(
                                        text = "音频排列已启用",
                                        style = MaterialTheme.typography.labelSmall,
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                }
                                Text(
                                    text = "较大型会议文件加载或播放需一些时间，请耐心等待",
                                    style = MaterialTheme.typography.labelSmall,
                                    color = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    }
                    // msgIdx counts every entry in this list, including skipped ones, so
                    // playingMsgIndex holds an index into the full list.
                    val rememberedOriginalMessages = uiState.value.originalMessages
                    rememberedOriginalMessages.forEachIndexed { msgIdx, msg ->
                        when {
                            // Interim and suggestion entries produce no row; the labelled return
                            // acts like continue, and the index still advances past them.
                            msg.role == "interim" -> {
                                return@forEachIndexed
                            }
                            msg.role == "suggestion" -> {
                                return@forEachIndexed
                            }
                        }
                        // 声纹标签为空、默认“说话人”前缀或“待标注”时不使用
                        var speakerLabel: String? = if (msg.speakerId.isNotBlank()) {
                            // The speaker id is looked up as given, then with a "speaker_" prefix;
                            // for example, speakerId "3" tries confirmedRoles["3"], then
                            // confirmedRoles["speaker_3"].
                            val voicePrintLabel = uiState.value.confirmedRoles[msg.speakerId] ?: uiState.value.confirmedRoles["speaker_${msg.speakerId}"]
                            if (voicePrintLabel == null || voicePrintLabel.isBlank() || voicePrintLabel.startsWith("说话人") || voicePrintLabel == "待标注") {
                                null
                            } else {
                                voicePrintLabel
                            }
                        } else {
                            null
                        }
                        // 没有可用的声纹标签时按角色回退显示名称
                        if (speakerLabel == null) {
                            // A role-keyed entry in confirmedRoles wins over the built-in names.
                            // For client and professional, the state's labels are used only when
                            // they are non-empty.
                            speakerLabel = uiState.value.confirmedRoles[msg.role] ?: when (msg.role) {
                                "speaker" -> "说话者"
                                "client" -> uiState.value.cliLabel.takeIf { it.isNotEmpty() } ?: "答问者"
                                "professional" -> uiState.value.proLabel.takeIf { it.isNotEmpty() } ?: "提问者"
                                else -> {
                                    // removePrefix leaves a string without the prefix unchanged,
                                    // so both "role_2" and "2" give 2 and a numbered participant
                                    // label; a role that does not parse, such as "role_x", is
                                    // shown as the raw role.
                                    val roleNum = msg.role.removePrefix("role_").toIntOrNull()
                                    if (roleNum != null) {
                                        "第${toChineseNumeral(roleNum)}参与者"
                                    } else {
                                        msg.role
                                    }
                                }
                            }
                        }
                        // Only the professional role gets the primary colour; client and every
                        // other role use onSurfaceVariant.
                        var roleColor = when (msg.role) {
                            "professional" -> MaterialTheme.colorScheme.primary
                            "client" -> MaterialTheme.colorScheme.onSurfaceVariant
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        }
                        // A note appears only when originalRole is set and differs from role. Its
                        // label uses the same confirmedRoles-first lookup, and the result is
                        // wrapped in parentheses.
                        val originalRoleText: String? = if (msg.originalRole != null && msg.originalRole != msg.role) {
                            val originalLabel = uiState.value.confirmedRoles[msg.originalRole] ?: when (msg.originalRole) {
                                "professional" -> uiState.value.proLabel.takeIf { it.isNotEmpty() } ?: "提问者"
                                "client" -> uiState.value.cliLabel.takeIf { it.isNotEmpty() } ?: "答问者"
                                else -> {
                                    // This uses the same numbering rule as above: "role_4" becomes
                                    // a numbered participant, and anything non-numeric is shown as
                                    // it is.
                                    val originalRoleNum = msg.originalRole.removePrefix("role_").toIntOrNull()
                                    if (originalRoleNum != null) {
                                        "第${toChineseNumeral(originalRoleNum)}参与者"
                                    } else {
                                        msg.originalRole
                                    }
                                }
                            }
                            "($originalLabel)"
                        } else {
                            null
                        }
                        // A row counts as playing only if its index is the stored one and the
                        // playing flag is true; stopping also resets the index to -1.
                        val isCurrentlyPlaying = playingMsgIndex.value == msgIdx && isAudioPlaying.value
                        // A message needs a start time above zero to be playable, so one starting
                        // at exactly 0 ms gets no click action.
                        val canPlayAudio = audioUri.isNotEmpty() && msg.startMs > 0L
                        // Background priority is playing row first, then playable row, then no
                        // colour.
                        val playBackgroundColor = if (isCurrentlyPlaying) {
                            MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.5f)
                        } else if (canPlayAudio) {
                            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f)
                        } else {
                            Color.Unspecified
                        }
                        val playClickModifier = if (canPlayAudio) {
                            // isCurrentlyPlaying is captured when the row is composed; the state
                            // writes below trigger recomposition, which rebuilds this lambda with
                            // the new value.
                            Modifier.clickable {
                                // Clicking the row that is playing pauses it instead of restarting
                                // it.
                                if (isCurrentlyPlaying) {
                                    try {
                                        // Any error from pause is ignored, so the flags below are
                                        // still cleared.
                                        audioPlayer.pause()
                                    } catch (e: Exception) {
                                    }
                                    isAudioPlaying.value = false
                                    playingMsgIndex.value = -1
                                } else {
                                    try {
                                        // The source is reloaded only when the player is idle; if
                                        // another row is playing, the prepared source is reused
                                        // and only the position moves. MediaPlayer needs reset,
                                        // then setDataSource, then prepare before seekTo and
                                        // start. prepare() is synchronous, so a large file blocks
                                        // the click until it is loaded.
                                        if (!audioPlayer.isPlaying) {
                                            audioPlayer.reset()
                                            audioPlayer.setDataSource(context, audioUri.toUri())
                                            audioPlayer.prepare()
                                        }
                                        // startMs is in milliseconds and is narrowed to Int for
                                        // seekTo.
                                        audioPlayer.seekTo(msg.startMs.toInt())
                                        audioPlayer.start()
                                        // The flags are written only after start succeeds; moving
                                        // the index here removes the highlight from the row that
                                        // was playing before.
                                        playingMsgIndex.value = msgIdx
                                        isAudioPlaying.value = true
                                    } catch (e: Exception) {
                                        // Any failure in loading, seeking or starting clears both
                                        // flags and shows a short toast.
                                        playingMsgIndex.value = -1
                                        isAudioPlaying.value = false
                                        android.widget.Toast.makeText(context, "播放失败", android.widget.Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        } else {
                            // Rows that cannot be played get no click handler.
                            Modifier
                        }
                        // The click modifier comes after the padding, so only the area inside the
                        // 2 dp vertical padding responds to taps.
                        Surface(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp).then(playClickModifier),
                            shape = RoundedCornerShape(8.dp),
                            color = playBackgroundColor,
                            tonalElevation = 0.dp
                        ) {
                            // Each row: its header, its text and the message's own editor.
                            MessageItem(msg, canPlayAudio, isCurrentlyPlaying, speakerLabel.orEmpty(), uiState, roleColor, originalRoleText,
                                labelSpeakerId, labelSpeakerName, labelSpeakerAudioPath, labelSpeakerAudioStart, labelSpeakerAudioEnd,
                                labelSpeakerVoiceprintId, viewModel)
                        }
                    }
                }
            }
        }
    }
}
