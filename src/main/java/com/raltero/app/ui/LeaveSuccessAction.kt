/*
 * After leaving succeeds, hides the leave confirmation through its shared state and shows a short
 * toast.
 */
package com.raltero.app.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class LeaveSuccessAction(
    private val context: android.content.Context,
    private val showLeaveConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLeaveConfirm.value = false
        Toast.makeText(context, "已退出组织", Toast.LENGTH_SHORT).show()
    }
}
