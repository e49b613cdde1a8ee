/*
 * Handles the result of a multi-permission request: if every requested permission was granted, it
 * calls initializeHid with a callback that marks isHidInitialized true; otherwise it shows a long
 * toast and stops.
 */
package com.raltero.app.remote.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.raltero.app.remote.BluetoothHidManager

internal class PermissionResultHandler(
    private val context: Context,
    private val hidManager: BluetoothHidManager,
    private val discoverableLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val isHidInitialized: MutableState<Boolean>
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(permissions: Map<String, Boolean>) {
        // all returns true on an empty map, so an empty result still goes on to initialization.
        val allGranted = permissions.values.all { it }
        if (!allGranted) {
            Toast.makeText(context, "蓝牙权限被拒绝，无法使用蓝牙键鼠功能", Toast.LENGTH_LONG).show()
            return
        }
        initializeHid(context, discoverableLauncher, hidManager, MarkHidInitializedFromPermission(isHidInitialized))
    }
}
