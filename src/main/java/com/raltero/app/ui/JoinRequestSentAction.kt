/*
 * Shows a short toast each time it is invoked, using the context it was built with.
 */
package com.raltero.app.ui

import android.widget.Toast

internal class JoinRequestSentAction(
    private val context: android.content.Context,
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "申请已提交，等待管理员审批", Toast.LENGTH_SHORT).show()
    }
}
