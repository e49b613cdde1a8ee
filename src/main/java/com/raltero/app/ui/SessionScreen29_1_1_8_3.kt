/*
 * Makes the record button a toggle. If a recording is running, it stops it. Otherwise it starts
 * one with the current report type, and asks for runtime permissions first when audio access is
 * missing.
 */
package com.raltero.app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen29_1_1_8_3(
    private val viewModel: SessionViewModel,
    private val appContext: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, *>,
    private val uiState: State<SessionUiState>,
    private val pendingReportType: MutableState<ReportType>
) :
    () -> Unit {
    override fun invoke() {
        if (uiState.value.isRecording) {
            viewModel.stopRecordingOnly()
        } else {
            val rt = uiState.value.reportType
            // This is saved before the permission branch, so pendingReportType holds the chosen
            // type even when the permission dialog appears instead of recording starting.
            pendingReportType.value = rt
            // Only RECORD_AUDIO decides this branch, so recording starts even if READ_PHONE_STATE
            // was denied.
            if (ContextCompat.checkSelfPermission(
                    appContext,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.startRecording(rt)
            } else {
                // Both permissions are requested together in one launcher call. The launcher's
                // result handler receives the outcome.
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE
                    )
                )
            }
        }
    }
}
