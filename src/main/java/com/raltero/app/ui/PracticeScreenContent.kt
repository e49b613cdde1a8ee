/*
 * Builds the practice screen's top app bar from the shared PracticeUiState. It reads uiState.value
 * both while composing and inside the click handlers, so each handler sees the state as it is at
 * click time rather than at composition. The title switches between a running timer and the scene
 * name. The back button ends an active session before navigating. The history action passes a
 * company name and a fixed report type to the caller.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.PracticeUiState
import com.raltero.app.viewmodel.PracticeViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PracticeScreenContent(
    uiState: State<PracticeUiState>,
    viewModel: PracticeViewModel,
    onBack: () -> Unit,
    onOpenHistoryReports: (companyName: String, reportType: String) -> Unit,
) {
    TopAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) {
                Text(
                    text = if (uiState.value.isPracticing) "模拟拜访 · 进行中" else "模拟拜访",
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                )
                // While practicing, the subtitle is the elapsed timer; otherwise it is the scene
                // name, and an empty scene name leaves no subtitle at all.
                if (uiState.value.isPracticing) {
                    val seconds = uiState.value.durationSeconds
                    // Minutes and seconds are zero-padded and minutes never wrap into hours: 125
                    // seconds shows 02:05, and 3725 seconds shows 62:05.
                    Text(
                        text = String.format("%02d:%02d", seconds / 60, seconds % 60),
                        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                } else if (uiState.value.sceneName.isNotEmpty()) {
                    Text(
                        text = uiState.value.sceneName,
                        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    if (uiState.value.isPracticing) {
                        // stopPractice is called only while a session is active, and always before
                        // onBack, so the caller's navigation runs after the stop call.
                        viewModel.stopPractice()
                    }
                    onBack()
                },
                content = { Icon2() },
            )
        },
        actions = {
            TextButton(
                onClick = {
                    val companyInfo = uiState.value.companyInfo
                    // Falls back to the scene name when no company info was entered
                    onOpenHistoryReports(
                        companyInfo.ifBlank { uiState.value.sceneName },
                        "practice",
                    )
                },
                contentPadding = PaddingValues(horizontal = 8.dp),
                content = { Text("历史报告", color = MaterialTheme.colorScheme.onPrimary) },
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
        ),
    )
}
