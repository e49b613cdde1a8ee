/*
 * Draws the practice screen's header as a single horizontal row built from the current
 * PracticeUiState. Each read of uiState.value during composition ties the row to that State, so a
 * change to mode, scene name, duration or messages redraws it. The two buttons pass control
 * elsewhere: History calls the injected onOpenHistoryReports callback, and Finish calls the view
 * model's endAndReview.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Timer
import com.raltero.app.viewmodel.PracticeUiState
import com.raltero.app.viewmodel.PracticeViewModel

/**
 * Holds what the header needs: the history navigation callback, the observed UI state, and the
 * view model that the Finish button drives.
 */
internal class PracticeTabBodyLambda10(
    private val onOpenHistoryReports: (String, String) -> Unit,
    private val uiState: State<PracticeUiState>,
    private val viewModel: PracticeViewModel
) {
    // Header row: mode badge, title, elapsed timer, history and finish buttons.
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge is tinted one colour when mode equals "ai_customer" and a second colour
            // for any other mode value.
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = Color(if (uiState.value.mode == "ai_customer") 0xFFE3F2FD else 0xFFE8F5E9)
            ) {
                Text(
                    text = uiState.value.mode,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    fontSize = 11.sp
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = uiState.value.sceneName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
            // The weighted spacer takes all the width left over, which pushes the timer and both
            // buttons to the right end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Splits the elapsed seconds for display. For example, 125 gives 2 and 5, which shows
            // as 02:05. Minutes are not capped at 59, so 3725 shows as 62:05.
            val minutes = uiState.value.durationSeconds / 60
            val seconds = uiState.value.durationSeconds % 60
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Timer,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = String.format("%02d:%02d", minutes, seconds),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The lambda reads mode and sceneName when the button is tapped, not when it is
            // composed, so it passes the values current at click time.
            TextButton(
                onClick = { onOpenHistoryReports(uiState.value.mode, uiState.value.sceneName) },
                contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)
            ) {
                Text(text = "History")
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Enabled only while the conversation holds at least one message, so an empty session
            // cannot reach endAndReview through this button.
            Button(
                onClick = { viewModel.endAndReview() },
                enabled = uiState.value.messages.isNotEmpty(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                contentPadding = PaddingValues(12.dp, 6.dp, 12.dp, 6.dp)
            ) {
                Text(text = "Finish")
            }
        }
    }
}
