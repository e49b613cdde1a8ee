/*
 * Title column with a fixed bold heading and, only while practicing, an elapsed-time line built
 * from durationSeconds.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import com.raltero.app.viewmodel.PracticeUiState

/**
 * Lambda for the title content composable.
 */
internal class LearningScreenLambda5_1(
    private val practiceUiState: State<PracticeUiState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column {
            Text("模拟拜访", fontWeight = FontWeight.Bold)
            // Reading practiceUiState.value during composition subscribes this title to the State,
            // so it recomposes when isPracticing or durationSeconds changes.
            if (practiceUiState.value.isPracticing) {
                // For example, 125 seconds gives minutes 2 and seconds 5, shown as 02:05; %02d
                // only pads, so 6000 seconds shows as 100:00.
                val minutes = practiceUiState.value.durationSeconds / 60
                val seconds = practiceUiState.value.durationSeconds % 60
                Text(
                    text = "%02d:%02d".format(minutes, seconds),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f)
                )
            }
        }
    }
}
