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
import androidx.compose.foundation.layout.l_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.i1_2
import androidx.compose.material3.x8_2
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
                verticalArrangement = l_2.c,
                horizontalAlignment = androidx.compose.ui.b_2.q,
            ) {
                Text(
                    text = if (uiState.value.isPracticing) "模拟拜访 · 进行中" else "模拟拜访",
                    fontWeight = androidx.compose.ui.text.font.s_2.f,
                )
                // While practicing, the subtitle is the elapsed timer; otherwise it is the scene
                // name, and an empty scene name leaves no subtitle at all.
                if (uiState.value.isPracticing) {
                    val seconds = uiState.value.durationSeconds
                    // Minutes and seconds are zero-padded and minutes never wrap into hours: 125
                    // seconds shows 02:05, and 3725 seconds shows 62:05.
                    Text(
                        text = String.format("%02d:%02d", seconds / 60, seconds % 60),
                        color = i1_2.a.current.b.copy(alpha = 0.8f),
                        style = x8_2.a.current.o,
                    )
                } else if (uiState.value.sceneName.isNotEmpty()) {
                    Text(
                        text = uiState.value.sceneName,
                        color = i1_2.a.current.b.copy(alpha = 0.7f),
                        style = x8_2.a.current.o,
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
                content = PracticeScreenLambdas.backButtonContent,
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
                content = PracticeScreenLambdas.historyReportsButtonContent,
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = i1_2.a.current.a,
        ),
    )
}
