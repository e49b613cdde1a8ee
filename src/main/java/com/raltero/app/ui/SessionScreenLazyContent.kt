/*
 * Builds the lazy chat list for a session screen from the current SessionUiState: first a header
 * item chosen by whether there is any content, then one item per message, keyed by its id. Each
 * message item stacks a bubble, an optional translation line and an optional coach hint row. The
 * translation and hint are looked up by message id in the passed maps. State is read through
 * uiState.value, and speaker renames made in a bubble are sent back to the view model.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.q6_2
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

internal fun LazyListScope.sessionScreenLazyContent(
    uiState: State<SessionUiState>,
    viewModel: SessionViewModel,
    translations: Map<String, String>,
    coachHints: Map<String, CoachHint>,
    translateEnabled: MutableState<Boolean>,
    coachEnabled: MutableState<Boolean>
) {
    // Content counts as present while recording even with no messages yet, so the placeholder
    // disappears as soon as recording starts.
    if (uiState.value.messages.isEmpty() && !uiState.value.recording) {
        item { EmptyState() }
        if (uiState.value.isSalesVisit) {
            // The full preparation section shows only for a sales visit with no content yet.
            item { visitPreparationSection(uiState.value, viewModel) }
        }
    } else {
        // 有内容时在聊天区顶部显示可折叠的拜访准备
        if (uiState.value.isSalesVisit ||
            uiState.value.communicationPurpose.isNotBlank() ||
            uiState.value.companyInfo.isNotBlank() ||
            uiState.value.industry.isNotBlank()
        ) {
            // Once there is content, the collapsible header appears for a sales visit, or when any
            // of purpose, company info or industry is non-blank.
            item { collapsibleVisitPreparation(uiState.value, viewModel) }
        }
    }
    // Items are keyed by message.id, so ids must be unique within messages because Compose rejects
    // duplicate keys.
    itemsIndexed(uiState.value.messages, key = { _, message -> message.id }) { index, message ->
        // 时间戳：与上一条消息的时间文本不同时才显示在该消息气泡上方
        val prevTime = if (index > 0) uiState.value.messages[index - 1].timeText else ""
        // For times "10:01", "10:01", "10:02", the stamp shows on the first and third messages
        // only. The first message is compared against an empty string, and an empty time text is
        // never shown.
        val showTime = message.timeText.isNotEmpty() && message.timeText != prevTime
        Column(horizontalAlignment = Alignment.Start) {
            messageBubble(
                message = message,
                proLabel = uiState.value.proLabel,
                cliLabel = uiState.value.cliLabel,
                selectedRoleLabel = uiState.value.selectedRoleLabel,
                confirmedSpeakers = uiState.value.confirmedRoles,
                onDiarizeNameChange = { lbl, name -> viewModel.renameSpeaker(lbl, name) },
                showTime = showTime
            )
            // 翻译：在正文下方显示译文，不替换原文
            if (translateEnabled.readFlagState()) {
                // A missing or blank translation renders nothing for this message.
                val tr = translations[message.id]
                if (!tr.isNullOrBlank()) {
                    Text(
                        tr,
                        Modifier.padding(start = 44.dp, end = 16.dp, bottom = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // AI 秘书提示：以提示色显示小图标和文字
            if (coachEnabled.value) {
                val hint = coachHints[message.id]
                // A hint whose message is blank is skipped, like a missing hint.
                if (hint != null && hint.message.isNotBlank()) {
                    Row(
                        Modifier.padding(start = 44.dp, end = 16.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon takes the hint colour and has no content description, so the
                        // text beside it carries the meaning.
                        Icon(
                            q6_2.b(),
                            null,
                            Modifier.size(14.dp),
                            tint = hint.color
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            hint.message,
                            color = hint.color,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
