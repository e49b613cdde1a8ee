/*
 * Fills the more menu with three entries: coach toggle, report type and photo check-in. Each label
 * and click handler comes from a helper function. The caller's MutableState objects are handed
 * down, so the handlers write straight into state that the caller owns.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.raltero.app.viewmodel.SessionUiState

@Composable
fun MoreMenuContent(
    coachEnabled: MutableState<Boolean>,
    showMoreMenu: MutableState<Boolean>,
    uiState: State<SessionUiState>,
    checkInContext: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    checkInPhotoUri: MutableState<Uri?>,
) {
    DropdownMenuItem(
        text = { CoachEnabledLabel(coachEnabled) },
        onClick = remember { CoachToggleAction(coachEnabled, showMoreMenu) },
    )
    DropdownMenuItem(
        text = { ReportTypeLabel(uiState) },
        onClick = remember { CloseMoreMenuAction(showMoreMenu) },
        enabled = !uiState.value.isRecording,
    )
    DropdownMenuItem(
        text = { CheckInStatusLabel(uiState) },
        onClick = CheckInTakePhotoAction(
            checkInContext,
            cameraLauncher,
            cameraPermissionLauncher,
            checkInPhotoUri,
            showMoreMenu,
        ),
    )
}
