/*
 * Renders one row of the session message list: the message bubble, then an optional translation
 * line and an optional coaching hint. The row reads labels and the two toggle flags from the
 * shared state holders each time it composes. Flipping translateEnabled or coachEnabled therefore
 * changes the rows without rebuilding the list. The extra lines are looked up in the maps by the
 * message's id.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Message
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

class SessionScreenLazyItemContent(
    private val items: List<Message>,
    private val uiState: State<SessionUiState>,
    private val translations: Map<String, String>,
    private val coachHints: Map<String, CoachHint>,
    private val viewModel: SessionViewModel,
    private val translateEnabled: MutableState<Boolean>,
    private val coachEnabled: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; the list builder passes messages.size as the row count.
        val message = items[index]
        // The previous time is read from the state's current messages list, not from items, and
        // the first row compares against an empty string. Example: times 10:02, 10:02, 10:05 show
        // the time on rows 0 and 2 only.
        val previousTimeText = if (index > 0) uiState.value.messages[index - 1].timeText else ""
        // The time is only shown when it differs from the previous message's time.
        val showTime = message.timeText.isNotEmpty() && message.timeText != previousTimeText
        Column {
            messageBubble(
                message = message,
                proLabel = uiState.value.proLabel,
                cliLabel = uiState.value.cliLabel,
                selectedRoleLabel = uiState.value.selectedRoleLabel,
                confirmedRoles = uiState.value.confirmedRoles,
                messageAction = messageAction(viewModel),
                showTime = showTime,
            )
            if (translateEnabled.value) {
                // The translation line is added only when the map holds non-blank text for this
                // message's id; a missing or blank entry adds nothing.
                translations[message.id]?.takeIf { it.isNotBlank() }?.let { translation ->
                    Text(
                        text = translation,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(start = 44.dp, end = 16.dp, bottom = 8.dp),
                    )
                }
            }
            if (coachEnabled.value) {
                // Likewise the hint row needs a non-blank hint message, and both its icon and text
                // take the hint's color.
                coachHints[message.id]?.takeIf { it.message.isNotBlank() }?.let { hint ->
                    Row(
                        modifier = Modifier.padding(start = 44.dp, end = 16.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Filled.Lightbulb, null, Modifier.size(14.dp), tint = hint.color)
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = hint.message,
                            color = hint.color,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}
