/*
 * Draws the agent center's top app bar from one AgentCenterUiState snapshot. It shows a bold
 * title, a small spinner while isRunning is true, a back button that calls the caller's
 * onBackClick, and a refresh action that asks the view model to run every agent. The composable
 * keeps no state of its own. It redraws when the caller passes a new uiState, so the spinner
 * follows the flag.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.AgentCenterUiState
import com.raltero.app.viewmodel.AgentCenterViewModel

/**
 * TopAppBar and topAppBarColors are marked experimental in Material 3, so the call needs this
 * opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AgentCenterTopBarContent(
    uiState: AgentCenterUiState,
    onBackClick: () -> Unit,
    viewModel: AgentCenterViewModel
) {
    TopAppBar(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "AI 智能助手",
                    fontWeight = FontWeight.Bold
                )
                // The spacer is always laid out, so the gap after the title stays even when no
                // spinner follows it.
                Spacer(modifier = Modifier.width(8.dp))
                if (uiState.isRunning) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp
                    )
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
        },
        actions = {
            IconButton(onClick = { viewModel.runAllAgents() }) {
                Icon(Icons.Default.Refresh, contentDescription = "运行全部 Agent")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color(0xFF6366F1)
        )
    )
}
