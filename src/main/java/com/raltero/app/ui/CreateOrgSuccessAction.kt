/*
 * Success callback for creating an organization. It hides the create-organization dialog first,
 * then shows a short toast with a fixed message using the given context.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class CreateOrgSuccessAction(
    private val context: Context,
    private val showCreateOrgDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showCreateOrgDialog.value = false
        Toast.makeText(context, "组织创建成功", Toast.LENGTH_SHORT).show()
    }
}
