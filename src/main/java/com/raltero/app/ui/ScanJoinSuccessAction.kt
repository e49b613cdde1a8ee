/*
 * Shows a short toast confirming a scan-to-join; passed to joinOrganization as its success
 * callback.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast

/**
 * 顶层类：扫码加入成功提示（替代 lambda）
 */
internal class ScanJoinSuccessAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "扫码加入组织成功", Toast.LENGTH_SHORT).show()
    }
}
