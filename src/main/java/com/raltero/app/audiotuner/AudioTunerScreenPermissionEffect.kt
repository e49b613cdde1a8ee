/*
 * Checks the microphone and camera permissions and asks the launcher only for those not yet
 * granted. When both are already held, it sets both states to true at once. When anything is
 * requested, neither state is changed here.
 */
package com.raltero.app.audiotuner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

private suspend fun AudioTunerScreenPermissionEffect(
    ctx: Context,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    micGranted: MutableState<Boolean>,
    camGranted: MutableState<Boolean>,
) {
    val needed = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
        needed += Manifest.permission.RECORD_AUDIO
    if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        needed += Manifest.permission.CAMERA
    // An empty list means both checks passed, so the launcher is not called.
    if (needed.isEmpty()) {
        micGranted.value = true
        camGranted.value = true
    } else {
        permissionLauncher.launch(needed.toTypedArray())
    }
}
