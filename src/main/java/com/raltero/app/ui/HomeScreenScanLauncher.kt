/*
 * Handles the result of a barcode-scan activity by reading the scanned text, turning it into an
 * organization invite code, and joining that organization in a coroutine on the given scope. Each
 * outcome is reported with a short toast. A result that is not RESULT_OK, or that carries no data,
 * is ignored and shows nothing.
 */
package com.raltero.app.ui

import kotlinx.coroutines.launch

internal class HomeScreenScanLauncher(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val context: android.content.Context
) : (androidx.activity.result.ActivityResult) -> Unit {
    override fun invoke(result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
            val scanResult = com.google.zxing.integration.android.IntentIntegrator
                .parseActivityResult(
                    com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE,
                    result.resultCode,
                    result.data
                )
            // Surrounding whitespace is trimmed before any check, so text made only of whitespace
            // becomes empty. A null scan result, null contents or empty text ends handling with no
            // toast.
            val rawContent = scanResult?.contents?.trim()
            if (!rawContent.isNullOrEmpty()) {
                // Accept either a join deep link or a bare six-character code with at least one letter
                val inviteCode = when {
                    // For a join link, everything after the prefix is used as the code, with no
                    // length or character check.
                    rawContent.startsWith("raltero://join?code=") ->
                        rawContent.substringAfter("raltero://join?code=")
                    // A bare code must be exactly six letters or digits, with at least one letter.
                    // For example, AB12CD passes, while 123456 (no letter) and AB-12C (hyphen)
                    // give null.
                    rawContent.length == 6 && rawContent.all { it.isLetterOrDigit() } && rawContent.any { it.isLetter() } ->
                        rawContent
                    else -> null
                }

                if (inviteCode != null) {
                    scope.launch {
                        try {
                            // The join runs inside the launched coroutine. When it returns false,
                            // the manager's error state supplies the toast text, and a fixed
                            // message is used when that error is null.
                            val joined = com.raltero.app.engine.OrganizationManager.joinOrganization(inviteCode)
                            if (joined) {
                                android.widget.Toast.makeText(context, "扫码加入组织成功", android.widget.Toast.LENGTH_SHORT).show()
                            } else {
                                val error = com.raltero.app.engine.OrganizationManager.error.value
                                android.widget.Toast.makeText(context, error ?: "加入组织失败", android.widget.Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            // Any exception thrown by the join is caught here and its message
                            // shown in a toast, so a failed join does not propagate out of the
                            // launched coroutine.
                            android.widget.Toast.makeText(context, "加入失败：${e.message}", android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Text that was scanned but matches neither accepted form gets a toast asking
                    // the user to scan an organization invite code.
                    android.widget.Toast.makeText(context, "无法识别此二维码，请扫描组织邀请二维码", android.widget.Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
