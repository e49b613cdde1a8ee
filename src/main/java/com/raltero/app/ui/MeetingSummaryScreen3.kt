/*
 * Draws the meeting summary top bar, whose title and back button both read the selected meeting
 * group. The back button works in two steps: with a group selected it clears the selection through
 * viewModel.selectGroup(null), and only with none selected does it call onBack.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.MeetingGroup
import com.raltero.app.viewmodel.MeetingSummaryViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MeetingSummaryTopBar(
    selectedGroup: State<MeetingGroup?>,
    viewModel: MeetingSummaryViewModel,
    onBack: () -> Unit
) {
    // With no group selected, the title falls back to the fixed page title.
    TopAppBar(
        title = { Text(selectedGroup.value?.sceneName ?: "会议纪要") },
        navigationIcon = {
            // Leaves the opened meeting first, otherwise leaves the screen
            IconButton(onClick = { if (selectedGroup.value != null) viewModel.selectGroup(null) else onBack() }) {
                MeetingSummaryScreenLambda1.INSTANCE()
            }
        }
    )
}
