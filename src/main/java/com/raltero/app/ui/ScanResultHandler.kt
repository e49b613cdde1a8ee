package com.raltero.app.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResult
import com.google.zxing.integration.android.IntentIntegrator
import com.raltero.app.viewmodel.OrgViewModel

/**
 * 顶层类：扫码结果回调（替代 lambda）
 */
internal class ScanResultHandler(
    private val viewModel: OrgViewModel,
    private val context: Context
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // A null parse result, null contents or blank contents leads to no action at all.
            val scanResult = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, result.resultCode, result.data)
            val contents = scanResult?.contents?.trim()
            if (!contents.isNullOrEmpty()) {
                val code = when {
                    contents.startsWith("raltero://join?code=") -> contents.substringAfter("raltero://join?code=")
                    contents.length == 6 && contents.all { it.isLetterOrDigit() } -> contents
                    else -> null
                }
                if (code != null) {
                    viewModel.joinOrganization(code, ScanJoinSuccessAction(context))
                } else {
                    Toast.makeText(context, "无法识别此二维码", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
