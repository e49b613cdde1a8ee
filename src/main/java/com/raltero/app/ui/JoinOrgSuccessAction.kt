/*
 * Runs after a successful join by code: hides the join dialog by writing false to its state, then
 * shows a short toast.
 */
package com.raltero.app.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class JoinOrgSuccessAction(
    private val context: android.content.Context,
    private val showJoinDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showJoinDialog.value = false
        Toast.makeText(context, "加入组织成功", Toast.LENGTH_SHORT).show()
    }
}
