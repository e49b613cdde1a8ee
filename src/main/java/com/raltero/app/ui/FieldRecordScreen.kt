/*
 * Hosts the field-recording screen in two forms. The route overload takes a NavController and
 * delegates to NavigationAppNavigation15_110. The stateless overload receives recording state and
 * callbacks and wires up the RECORD_AUDIO permission check and request. Its top bar and body are
 * built by FieldRecordScreenLambda1 and FieldRecordScreenLambda2, which receive the launcher and
 * the permission state.
 */
package com.raltero.app.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.navigation.NavController

/** Route "field-record". */
@Composable
fun FieldRecordScreen(navController: NavController) {
    // The delegate is remembered per navController and invoked on every composition.
    remember(navController) { NavigationAppNavigation15_110(navController) }()
}

/**
 * Field recording: top bar (FieldRecordScreenLambda1) and body (FieldRecordScreenLambda2); the
 * start button asks for RECORD_AUDIO first (FieldRecordScreenPermissionLambda).
 */
@Composable
fun FieldRecordScreen(
    isRecording: Boolean,
    recordingDuration: Long,
    onToggleRecording: () -> Unit,
    onStopAndGenerate: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // The permission is checked once, at first composition; later changes reach this state only
    // through the launcher callback.
    val hasPermission = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
    }
    // The request result goes to FieldRecordScreenPermissionLambda along with onToggleRecording
    // and the permission state.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        FieldRecordScreenPermissionLambda(onToggleRecording, hasPermission)
    )
    // The Scaffold's inner padding is forwarded to the body lambda.
    Scaffold(
        topBar = { FieldRecordScreenLambda1(onBack)() },
        content = { padding -> FieldRecordScreenLambda2(isRecording, recordingDuration, onStopAndGenerate, permissionLauncher, onToggleRecording, hasPermission)(padding) }
    )
}
