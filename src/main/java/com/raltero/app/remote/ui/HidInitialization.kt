/*
 * Checks the API level before any Bluetooth setup. Below Android 9 it logs a warning, shows a long
 * toast and returns, leaving isHidInitialized unchanged. Otherwise it hands off to
 * ensureBluetoothReady, and the ready callback passed to it is the only place here that sets
 * isHidInitialized to true.
 */
package com.raltero.app.remote.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

import com.raltero.app.remote.BluetoothHidManager

/**
 * 初始化蓝牙HID
 * 检查设备是否支持HID设备模式，支持时在蓝牙就绪后标记HID已初始化
 */
suspend fun initializeHid(
    context: Context,
    hidManager: BluetoothHidManager,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    discoverableLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    isHidInitialized: MutableState<Boolean>,
) {
    // 检查设备是否支持蓝牙HID Device模式（API 28+）
    val hasHidSupport = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        Log.w("BluetoothHidManager", "Android版本过低，不支持HID Device模式（需要API 28+）")
        false
    } else {
        // 特性查询结果不参与判断，API 28+ 即视为支持
        hidManager.context.packageManager.hasSystemFeature("android.software.bluetooth_hid_device")
        true
    }

    // Returning here means ensureBluetoothReady is never called, so neither launcher is passed on
    // when the API level is too low.
    if (!hasHidSupport) {
        Toast.makeText(
            context,
            "当前设备不支持蓝牙HID设备模式（需要Android 9+）",
            Toast.LENGTH_LONG
        ).show()
        return
    }

    // 检查权限和蓝牙是否开启，然后在就绪后初始化HID
    ensureBluetoothReady(
        context = context,
        hidManager = hidManager,
        permissionLauncher = permissionLauncher,
        discoverableLauncher = discoverableLauncher,
        onBluetoothReady = {
            isHidInitialized.value = true
        },
    )
}
