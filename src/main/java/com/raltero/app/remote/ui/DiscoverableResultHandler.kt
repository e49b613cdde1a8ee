/*
 * Shows a long toast warning when the user cancels the discoverable-mode request; any other result
 * code passes without feedback.
 */
package com.raltero.app.remote.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResult

internal class DiscoverableResultHandler(private val context: Context) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(context, "可发现模式未开启，其他设备可能无法搜索到本设备", Toast.LENGTH_LONG).show()
        }
    }
}
