/*
 * Copies a multi-permission request result into the two Compose state holders and shows a long
 * toast only when recording is refused.
 */
package com.raltero.app.audiotuner

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

/**
 * 权限请求结果处理
 */
class PermissionResultHandler(
    private val context: Context,
    private val micGranted: MutableState<Boolean>,
    private val camGranted: MutableState<Boolean>
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        // A permission missing from the map counts as refused, because only an explicit true
        // passes.
        val granted = result["android.permission.RECORD_AUDIO"] == true
        micGranted.value = granted
        camGranted.value = result["android.permission.CAMERA"] == true
        if (!granted) {
            Toast.makeText(context, "需要录音权限才能分析声音", Toast.LENGTH_LONG).show()
        }
    }
}
