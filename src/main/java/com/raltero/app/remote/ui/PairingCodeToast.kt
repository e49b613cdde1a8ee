/*
 * Shows a long toast only when the pairing code is neither null nor empty. The message re-reads
 * pairingCode.value instead of using code.
 */
package com.raltero.app.remote.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.State

/**
 * 配对码非空时显示Toast，提示在电脑端确认
 */
suspend fun showPairingCodeToast(context: Context, pairingCode: State<String?>) {
    val code = pairingCode.value
    if (!code.isNullOrEmpty()) {
        Toast.makeText(context, "配对码：${pairingCode.value}，请在电脑端确认", Toast.LENGTH_LONG).show()
    }
}
