/*
 * Composable whose fixed text says names, phone numbers and addresses in the report become *** and
 * that this can be undone.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ReportScreenLambda13 {
    val content: @Composable () -> Unit = {
        val message = "将对报告中的个人隐私信息（姓名、电话、地址等）进行脱敏处理，用***替代。此操作可撤销。"

        Text(text = message)
    }
}
