/*
 * Lays out the portrait feedback form: a hint line, a multi-line text field bound to the feedback
 * text in portraitState, and a small spinner with a status line while a submission runs. Each part
 * reads portraitState.value, so Compose redraws the form whenever a new PortraitUiState is
 * published. Edits go back to portraitViewModel through FeedbackTextUpdater.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.PortraitUiState
import com.raltero.app.viewmodel.PortraitViewModel

internal class PortraitStatusContent(
    private val portraitViewModel: PortraitViewModel,
    private val portraitState: State<PortraitUiState>,
) {
    @Composable
    fun Content() {
        // Centers the hint, the field and the progress row horizontally within the column.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "如果不准，请告诉 AI 你的真实身份/擅长领域，AI 会立刻修正画像，下次建议更精准。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )

            // A fixed 10 dp gap separates the hint from the input field.
            Spacer(Modifier.height(10.dp))

            // The shown text comes only from feedbackText, so typing appears only after
            // setFeedbackText updates the state.
            OutlinedTextField(
                value = portraitState.value.feedbackText,
                onValueChange = FeedbackTextUpdater(portraitViewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 96.dp),
                enabled = !portraitState.value.submitting,
                placeholder = { Text("例如：我其实是做电商的，不是医生；我更关注现金流和转化率。") },
                maxLines = 5,
            )

            // The spinner row exists only while submitting. The same flag disables the text field,
            // so the user cannot edit feedback while an update is in flight.
            if (portraitState.value.submitting) {
                Spacer(Modifier.height(6.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Sized at 14 dp with a thin 2 dp stroke so it sits inline with the small
                    // status text beside it.
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        strokeWidth = 2.dp,
                    )
                    Spacer(Modifier.width(6.dp))
                    Text("正在更新画像...", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
