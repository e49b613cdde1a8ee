/*
 * Builds the body of a card for a voiceprint that has no name yet, with a header, its source
 * details, sample playback and a form for labeling it. The caller supplies the MediaPlayer and
 * every piece of mutable state, and the returned lambda only reads and writes them. So the playing
 * flag, the open or closed form and the typed text last only as long as the caller keeps those
 * states. Pressing the label button clears the three text states and opens the form. The check
 * icon then passes the trimmed values to onLabel and closes the form.
 */
package com.raltero.app.ui

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltero.app.data.VoiceprintInfo

// Card content of an unlabeled voiceprint: header, source details, preview playback and labeling inputs.
internal fun unlabeledVoiceprintCardContent(
    voiceprint: VoiceprintInfo,
    canPlay: Boolean,
    onDelete: () -> Unit,
    mediaPlayer: MediaPlayer,
    context: Context,
    isPlayingState: MutableState<Boolean>,
    showLabelInputState: MutableState<Boolean>,
    labelTextState: MutableState<String>,
    orgTextState: MutableState<String>,
    titleTextState: MutableState<String>,
    onLabel: (String, String, String) -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(12.dp)) {
        // 头部：图标、名称与删除
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Default.Person,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.secondary
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1f gives this column whatever width is left between the 32dp icon and the
            // delete button, so a long speaker name is cut off with an ellipsis instead of pushing
            // the button out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "待标注 · ${voiceprint.speakerName}",
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = "采样${voiceprint.sampleCount}次 · ${formatTimestamp(voiceprint.createdAt)}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // A record without an embedding gets an extra line in the error colour at 70%
                // alpha; nothing else on the card changes for it.
                if (voiceprint.embedding == null) {
                    Text(
                        text = "无特征向量（仅展示，不参与匹配）",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.error.copy(alpha = 0.7f)
                    )
                }
            }
            IconButton(onClick = onDelete) {
                Text(
                    "删除",
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
        // 来源详情
        if (voiceprint.sourceSessionName.isNotEmpty() || voiceprint.sourceTimeRange.isNotEmpty()) {
            // The block appears when either source field is non-empty, and each line inside it is
            // added only for a non-empty field.
            Spacer(modifier = Modifier.height(4.dp))
            val sourceInfo = buildString {
                if (voiceprint.sourceSessionName.isNotEmpty()) {
                    append("来源：${voiceprint.sourceSessionName}")
                }
                if (voiceprint.sourceTimeRange.isNotEmpty()) {
                    // Here isNotEmpty is called on the StringBuilder, so the line break is added
                    // only when the session line was already written; with only a time range the
                    // text starts directly with that range line.
                    if (isNotEmpty()) append("\n")
                    append("片段：${voiceprint.sourceTimeRange}")
                }
            }
            // A start padding of 44dp equals the 32dp icon plus the 12dp spacer, which lines these
            // rows up under the name text.
            Text(
                text = sourceInfo,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                modifier = Modifier.padding(start = 44.dp)
            )
        }

        // 试听行
        if (canPlay) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.padding(start = 44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(
                    onClick = {
                        if (isPlayingState.value) {
                            // When playing, the button stops playback and the flag goes back to
                            // false; the player is then stopped and has to be reset before it can
                            // play again.
                            mediaPlayer.stop()
                            isPlayingState.value = false
                        } else {
                            try {
                                // Reset moves the player back to the idle state, so setDataSource
                                // is allowed again after an earlier play, stop or failed attempt.
                                mediaPlayer.reset()
                                mediaPlayer.setDataSource(context, android.net.Uri.parse(voiceprint.sampleAudioPath))
                                // The completion listener clears the flag when the sample ends,
                                // which switches the icon back to play without the user pressing
                                // stop.
                                mediaPlayer.setOnCompletionListener { isPlayingState.value = false }
                                mediaPlayer.prepare()
                                mediaPlayer.start()
                                // The flag is set only after start returns, so an exception at any
                                // earlier step is swallowed and leaves the flag false and the icon
                                // on play.
                                isPlayingState.value = true
                            } catch (_: Exception) {}
                        }
                    },
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
                ) {
                    Icon(
                        imageVector = if (isPlayingState.value) Icons.Default.Pause else Icons.Default.PlayArrow,
                        contentDescription = if (isPlayingState.value) "暂停" else "播放",
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The time range is shown next to the button even when it is empty.
                Text(
                    text = voiceprint.sourceTimeRange,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        // 标注输入框
        if (showLabelInputState.value) {
            Spacer(modifier = Modifier.height(8.dp))
            // Each of the three fields writes straight to its caller-owned state, so the text
            // survives recomposition.
            TextField(
                value = labelTextState.value,
                onValueChange = { labelTextState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("输入姓名...") },
                singleLine = true
            )
            Spacer(modifier = Modifier.height(6.dp))
            TextField(
                value = orgTextState.value,
                onValueChange = { orgTextState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("所属组织") },
                singleLine = true
            )
            Spacer(modifier = Modifier.height(6.dp))
            TextField(
                value = titleTextState.value,
                onValueChange = { titleTextState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("职位") },
                trailingIcon = {
                    IconButton(onClick = {
                        if (labelTextState.value.isNotBlank()) {
                            // A name that is empty or only spaces is ignored and the form stays
                            // open; organization and title are passed even if they trim to empty.
                            onLabel(labelTextState.value.trim(), orgTextState.value.trim(), titleTextState.value.trim())
                            // Closing the form does not clear the text states; they are cleared
                            // when the label button opens the form again.
                            showLabelInputState.value = false
                        }
                    }) {
                        Icon(Icons.Default.Check, contentDescription = "确认")
                    }
                },
                singleLine = true
            )
        } else {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The three fields are emptied before the form is shown, so an earlier entry never
                // shows up in the new form.
                Button(onClick = {
                    showLabelInputState.value = true
                    labelTextState.value = ""
                    orgTextState.value = ""
                    titleTextState.value = ""
                }) { VoiceprintManageScreenLambda27(this) }
            }
        }
    }
}
