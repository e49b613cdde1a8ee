/*
 * Adapts the practice state and view model to another PracticeInputArea overload that takes plain
 * values and callbacks: fields of PracticeUiState become inputs, and view-model methods become the
 * handlers.
 */
package com.raltero.app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.raltero.app.viewmodel.PracticeUiState
import com.raltero.app.viewmodel.PracticeViewModel

@Composable
internal fun ColumnScope.PracticeInputArea(uiState: PracticeUiState, viewModel: PracticeViewModel, recordPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>) {
    // hasImage is true once userImageBase64 is non-empty, and clearing an image calls
    // setUserImages with two empty lists.
    PracticeInputArea(
        input = uiState.input,
        isRecording = uiState.isMicRecording,
        isLoading = uiState.aiThinking,
        hasImage = uiState.userImageBase64.isNotEmpty(),
        onInputChange = viewModel::updateInput,
        onStartRecording = PracticeScreenRecordPermission(LocalContext.current, viewModel, recordPermissionLauncher),
        onStopRecording = viewModel::stopMicRecording,
        onPickImage = viewModel::setUserImages,
        onClearImage = { viewModel.setUserImages(emptyList(), emptyList()) },
        onSend = viewModel::send,
    )
}
