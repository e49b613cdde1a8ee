/*
 * Callable that builds a ZXing scan intent and launches it through an activity-result launcher, so
 * the scanned result comes back to that launcher's callback.
 */
package com.raltero.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.google.zxing.integration.android.IntentIntegrator

/** 扫描二维码动作 — 启动扫码界面 */
class ScanQrCodeAction(
    private val context: Context,
    private val scanLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        // The context must be an Activity. Any other context makes this cast throw
        // ClassCastException before the scan starts.
        val activity = context as Activity
        IntentIntegrator(activity).apply {
            setPrompt("扫描组织邀请二维码")
            setBeepEnabled(true)
            setOrientationLocked(true)
        }.createScanIntent().let {
            scanLauncher.launch(it)
        }
    }
}
